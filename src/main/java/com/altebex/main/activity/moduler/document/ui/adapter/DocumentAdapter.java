/*
 * Shows folder and file entries as rows of item_document_list with name, creator, creation time,
 * read count and a type icon, and lets role-1 entries be selected one at a time through their
 * "more" area. Selection state lives in CurrentselectIndex. multipleChoose toggles it, redraws the
 * affected row and tells the hosting DocumentActivity to show or hide its bottom view for that
 * entry. File names longer than three rendered lines are cut after layout so the last few
 * characters of the name stay visible.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ReadStatusActivity;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.views.SpringProgressView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DocumentAdapter extends HelperRecyclerViewAdapter<FolderDocumentOneBean.ResultBean.FileListBean> {
    /**
     * Cast to DocumentActivity in multipleChoose, so rows can only be selected when the adapter
     * was created with that activity.
     */
    Context mContext;
    /**
     * Position of the selected row, or -1 when none is selected.
     */
    private int CurrentselectIndex = -1;
    /**
     * Kept equal to CurrentselectIndex after every change; the click listener redraws it to clear
     * the old highlight before a new selection.
     */
    private int PriorselectIndex = -1;
    private boolean isShow;
    /**
     * Held on the adapter, not per row, and rewritten by each row's truncation.
     */
    private String headtxt;
    private String foottxt;
    private boolean isstate;
    /**
     * Toggles the selection at location, where -1 means the current selection. Tapping row 4 with
     * nothing selected sets the index to 4 and shows the bottom view for mList.get(4). Tapping row
     * 4 again resets it to -1 and hides the bottom view. refreshRole1 is told the raw location
     * before any of this.
     */
    public void multipleChoose(int location){
        ((DocumentActivity)mContext).refreshRole1(location);
        int index;
        if(location==-1) {
            index=CurrentselectIndex;
        }else{
            index=location;
        }
        if (CurrentselectIndex == index) {
            CurrentselectIndex = -1;
            PriorselectIndex=CurrentselectIndex;
            ((DocumentActivity)mContext).HideBottomView();
        }else {
            CurrentselectIndex = index;
            PriorselectIndex=CurrentselectIndex;
            ((DocumentActivity)mContext).ShowBottomView(mList.get(index));
        }
        // Only the toggled row is redrawn here; clearing the previously selected row is done
        // beforehand by the caller's notifyItemChanged(PriorselectIndex).
        notifyItemChanged(index);
    }
    public void recoverLast(){
        // Redraws the row at PriorselectIndex, which equals the current selection and is -1 when
        // nothing is selected.
        notifyItemChanged(PriorselectIndex);

    }
    public void setShow(boolean show){
        isShow=show;
    }
    public DocumentAdapter(List<FolderDocumentOneBean.ResultBean.FileListBean> mList, Context context) {
        super(mList, context, R.layout.item_document_list);
        this.mContext=context;
    }
    /**
     * Formats epoch milliseconds in the device's default time zone as year-month-day
     * hour:minute:second on a 24-hour clock. A new formatter is made per call since
     * SimpleDateFormat keeps mutable state.
     */
    public String stampToDate(long s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return  res;
    }

    private class LineContent implements Runnable{

        private TextView mTarget;
        private String mContent;

        public LineContent(TextView target,String content){
            this.mTarget = target;
            this.mContent = content;
        }
        @Override
        public void run() {
            if(mTarget==null)return;
            if(TextUtils.isEmpty(mContent))return;
            if(!isstate)return;
            isstate=false;
            Layout mLayout = mTarget.getLayout();
            int mLineCount = mTarget.getLineCount();
            String mContentText = mContent;
            /*
            测量设备显示的行数
             */
            if (mLineCount > 3) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < 3; i++) {
                    stringBuffer.append(mTarget.getText().subSequence(mLayout.getLineStart(i), mLayout.getLineEnd(i)));
                }
                int num_a = mContentText.length() - stringBuffer.length();
                if (num_a > 6) {
                    num_a = 6;
                }
                if (!TextUtils.isEmpty(mContentText) && mContentText.length() >= num_a) {

                    foottxt = mContentText.substring(mContentText.length() - num_a, mContentText.length());
                }
                if (!TextUtils.isEmpty(stringBuffer) && stringBuffer.length() >= num_a + 3) {
                    headtxt = stringBuffer.substring(0, stringBuffer.length() - num_a + 3) + "...";
                }
                mTarget.setText(headtxt + foottxt);
            } else {
                mTarget.setText(mContentText);

            }
        }
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FolderDocumentOneBean.ResultBean.FileListBean documentBean) {
        isstate=true;
        ImageView imgCheck;
        TextView tvReadnumber;
        TextView tvPostname;
        TextView tvUptime;
        ImageView tvMore;
        TextView tvFilename;
        ImageView imgurl;
        RelativeLayout relativeAll;
        RelativeLayout relativeGengduo;
        SpringProgressView proCatch;
        RelativeLayout relative_progress;
        relativeAll=holder.getView(R.id.relative_all);
        tvReadnumber=holder.getView(R.id.tv_readnumber);
        relative_progress=holder.getView(R.id.relative_progress);
        tvPostname=holder.getView(R.id.tv_postname);
        tvUptime=holder.getView(R.id.tv_uptime);


        tvMore=holder.getView(R.id.tv_more);
        tvFilename=holder.getView(R.id.tv_filename);
        imgurl=holder.getView(R.id.imgurl);
        imgCheck=holder.getView(R.id.img_check);
        relativeGengduo=holder.getView(R.id.relative_gengduo);
        proCatch=holder.getView(R.id.pro_catch);
        // Captured by the click listener, so a tap uses the position of the bind that created that
        // listener.
        final int position1 = position;

        // Nothing is bound when the backing list is empty.
        if(mList.size()>0) {
            tvReadnumber.setText(documentBean.getReadNum() + "次阅读");
            tvPostname.setText(documentBean.getCreatedName());
            tvUptime.setText(stampToDate(documentBean.getFiCreatedon()));
            tvFilename.setText(documentBean.getFiName());
            // Posted so it runs after the TextView has been laid out; before that, getLayout can
            // be null and getLineCount does not reflect the width.
            tvFilename.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvFilename == null || TextUtils.isEmpty(documentBean.getFiName())) {
                                        return;
                                    }
                                    isstate = false;
                                    Layout mLayout = tvFilename.getLayout();
                                    int mLineCount = tvFilename.getLineCount();
                                    String mContentText = documentBean.getFiName();
                            /*
                            测量设备显示的行数
                             */
                                    if (mLineCount > 3) {
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int i = 0; i < 3; i++) {


                                            stringBuffer.append(tvFilename.getText().subSequence(mLayout.getLineStart(i), mLayout.getLineEnd(i)));
                                        }
                                        int num_a = mContentText.length() - stringBuffer.length();
                                        if (num_a > 6) {
                                            num_a = 6;
                                        }
                                        if (!TextUtils.isEmpty(mContentText) && mContentText.length() >= num_a) {

                                            foottxt = mContentText.substring(mContentText.length() - num_a, mContentText.length());
                                        }
                                        if (!TextUtils.isEmpty(stringBuffer) && stringBuffer.length() >= num_a - 1) {
                                            headtxt = stringBuffer.substring(0, stringBuffer.length() - num_a - 1) + "...";
                                        }
                                        tvFilename.setText(headtxt + foottxt);
                                    } else {
                                        tvFilename.setText(mContentText);
                                    }
                                }
                            }
            );

            // Only role-1 entries show the check mark and highlight, and only the row at
            // CurrentselectIndex is painted as selected.
            if (documentBean.getRole() == 1) {
                if (CurrentselectIndex == position1) {
                    imgCheck.setBackgroundResource(R.mipmap.w_selected);
                    relativeAll.setBackgroundColor(mContext.getResources().getColor(R.color.dominant_hue10));
                } else {
                    imgCheck.setBackgroundResource(R.mipmap.w_select);
                    relativeAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
            relativeGengduo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws the previously selected row first so it loses its highlight, then
                    // marks this row checked at once before multipleChoose toggles and redraws it.
                    // A second tap on the selected row therefore clears it.
                    notifyItemChanged(PriorselectIndex);//重新刷新，显示不选中状态，这个人不是选中状态的话
                    imgCheck.setBackgroundResource(R.mipmap.w_selected);
                    multipleChoose(position1);
                }
            });
            // fiType 1 is a folder: it gets the folder icon and no read count, and the progress
            // area is kept. Any other type hides the progress area, shows the read count and picks
            // its icon from fiFiletype using the codes listed under case 5.
            if (documentBean.getFiType() == 1) {//文件夹
                tvReadnumber.setVisibility(View.GONE);
                imgurl.setImageResource(R.mipmap.w_document);
            } else {
                relative_progress.setVisibility(View.GONE);
                tvReadnumber.setVisibility(View.VISIBLE);
                switch (documentBean.getFiFiletype()) {
                    case 1:
                        imgurl.setImageResource(R.mipmap.w_pdf_a);
                        break;
                    case 2:
                        imgurl.setImageResource(R.mipmap.w_docx_a);
                        break;
                    case 3:
                        imgurl.setImageResource(R.mipmap.w_xlxs_a);
                        break;
                    case 4:
                        imgurl.setImageResource(R.mipmap.w_pptx_a);
                        break;
                    // Type 5 is an image: the icon is resized to 30dp square and the file's own
                    // URL is loaded into it instead of a fixed icon.
                    case 5:
                        /**
                         *     <option value="1">PDF</option>
                         <option value="2">World</option>
                         <option value="3">Excel</option>
                         <option value="4">PowerPoint</option>
                         <option value="5">图片</option>
                         <option value="6">音频</option>
                         <option value="7">视频</option>
                         <option value="8">其他</option>
                         * */
                        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) imgurl.getLayoutParams();
                        layoutParams3.width = dip2px(mContext, 30f);
                        layoutParams3.height = dip2px(mContext, 30f);
                        imgurl.setLayoutParams(layoutParams3);
                        GlideDownLoadImage.getInstance().loadImageCourse(mContext, documentBean.getFiUrl(), imgurl);
                        break;
                    case 6:
                        imgurl.setImageResource(R.mipmap.w_mpf_a);
                        break;
                    case 7:
                        imgurl.setImageResource(R.mipmap.w_mp_a);
                        break;
                    case 8:
                        imgurl.setImageResource(R.mipmap.w_txt_a);
                        break;
                }
            }
            // INVISIBLE rather than GONE keeps the "more" area's space, so rows without role 1
            // keep the same layout.
            if (documentBean.getRole() == 1) {
                relativeGengduo.setVisibility(View.VISIBLE);
            } else {
                relativeGengduo.setVisibility(View.INVISIBLE);
            }

            tvReadnumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ReadStatusActivity for this file, passing its id under the key "filld"
                    // and read set to 1.
                    Intent intent=new Intent(mContext, ReadStatusActivity.class);
                    intent.putExtra("filld",documentBean.getFiId());
                    intent.putExtra("read", 1);
                    mContext.startActivity(intent);
                }
            });
            // The bar always shows 50 of 100 in one colour repeated three times; no value from the
            // entry feeds it.
            proCatch.setMaxCount(100f);
            proCatch.setCurrentCount(50f);
            int[] colorsArray = new int[]{
                    mContext.getResources().getColor(R.color.qianlan),
                    mContext.getResources().getColor(R.color.qianlan),
                    mContext.getResources().getColor(R.color.qianlan)
            };
            proCatch.setColor(colorsArray);
        }
    }
    /**
     * Converts dp to whole pixels by truncation; for example, 30dp at a density of 2.0 gives 60px.
     */
    private int dip2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }


}
