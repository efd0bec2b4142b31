/*
 * Fills each search result row with the file name, creator, creation time and an icon chosen by
 * type. After the name's TextView is laid out, a name longer than three lines is rebuilt as most
 * of the first three lines, then "...", then the name's last few characters. The two pieces of
 * that shortened text are kept in fields that every row shares.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchResultAdapter extends HelperRecyclerViewAdapter<FolderDocumentOneBean.ResultBean.FileListBean> {
    private boolean isShow;
    Context mContext;

    public SearchResultAdapter(List<FolderDocumentOneBean.ResultBean.FileListBean> data, Context Context) {
        super(data, Context,R.layout.item_searchresult_list);
        mContext = Context;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Formats epoch milliseconds as date and time in the device's default time zone, creating a
     * new formatter on each call.
     */
    public String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * Shared by all rows and written inside the posted task; a branch that does not assign one
     * keeps the value from an earlier row.
     */
    private String foottxt;
    private String headtxt;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, FolderDocumentOneBean.ResultBean.FileListBean documentBean) {
        TextView tv_postname = (TextView) holder.getView(R.id.tv_postname);
        TextView tv_uptime = (TextView) holder.getView(R.id.tv_uptime);
        TextView tv_filename = (TextView) holder.getView(R.id.tv_filename);
        ImageView imgurl = (ImageView) holder.getView(R.id.imgurl);
        ImageView img_check = (ImageView) holder.getView(R.id.img_check);
        // With an empty list, the row's views are left as they were.
        if (mList.size() > 0) {
            tv_filename.setText(documentBean.getFiName());
            tv_postname.setText(documentBean.getCreatedName());
            tv_uptime.setText(stampToDate(documentBean.getFiCreatedon()));

            // Posting delays the work until after layout, because getLayout and getLineCount only
            // have values once the TextView has been measured.
            tv_filename.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_filename != null && !TextUtils.isEmpty(documentBean.getFiName())) {
                        Layout layout = tv_filename.getLayout();
                        int lineCount = tv_filename.getLineCount();
                        String fiName = documentBean.getFiName();
                        if (lineCount > 3) {
                            StringBuffer dotStr = new StringBuffer();
                            //0,1,2 其实是前三行
                            for (int j = 0; j < 3; j++) {
                                int start = layout.getLineStart(j);
                                int end = layout.getLineEnd(j);
                                dotStr.append(tv_filename.getText().subSequence(start, end));
                            }
                            // Counts the characters of the name that do not fit in the first three
                            // lines.
                            int less_num = fiName.length() - dotStr.length();
                            int sub_num;
                            if (less_num > 6) {   //大于6以6为准
                                sub_num = 6;
                            } else {  //否则以小的为准
                                sub_num = less_num;
                            }
                            if (!TextUtils.isEmpty(fiName) && fiName.length() >= sub_num) {
                                // foottxt holds the last sub_num characters of the name.
                                foottxt = fiName.substring(fiName.length() - sub_num, fiName.length());//获取末尾的最后几个字符
                            }
                            if (!TextUtils.isEmpty(dotStr) && dotStr.length() >= sub_num -1) {
                                // Drops sub_num + 1 characters from the end of the three-line text
                                // and adds "...". For example, with a 100-character name and 60
                                // characters on three lines, less_num is 40 and sub_num is 6, so
                                // 53 characters + "..." + 6 characters = 62.
                                headtxt = dotStr.substring(0, dotStr.length() - sub_num -1) + "...";
                            }
                            tv_filename.setText(headtxt + foottxt);
                        } else {
                            // Names of three lines or fewer are shown unchanged.
                            tv_filename.setText(fiName);
                        }
                    }
                }
            });

            // An fiType of 1 always gets its own icon; otherwise fiFiletype chooses one. Types 1
            // and 8 share an icon, as do 6 and 7, and any other value leaves the reused view's
            // previous icon.
            if (documentBean.getFiType() == 1) {
                imgurl.setImageResource(R.mipmap.wenjianjia_wendang);
            } else {
                switch (documentBean.getFiFiletype()) {
                    case 1:
                        imgurl.setImageResource(R.mipmap.txt_pdf);
                        break;
                    case 2:
                        imgurl.setImageResource(R.mipmap.docx);
                        break;
                    case 3:
                        imgurl.setImageResource(R.mipmap.xlxs);
                        break;
                    case 4:
                        imgurl.setImageResource(R.mipmap.ppt);
                        break;
                    case 5:
                        imgurl.setImageResource(R.mipmap.jpg_gif_png);
                        break;
                    case 6:
                        imgurl.setImageResource(R.mipmap.mp3);
                        break;
                    case 7:
                        imgurl.setImageResource(R.mipmap.mp3);
                        break;
                    case 8:
                        imgurl.setImageResource(R.mipmap.txt_pdf);
                        break;
                }
            }
        }
    }
}
