/*
 * Binds each ReplyListBean.ResultBean reply to a recycled row of item_answer_details_list, showing
 * author name, avatar, text, vote count and a grid of attached pictures. Taps on the delete icon
 * and the vote area are not handled here. They are passed, with the item and its position, to the
 * OnDeleteItemClickListener given to the constructor, which must update the data itself. Tapping
 * the text flips the item's isunfold flag and refreshes the whole list, so the next bind sets the
 * line limit from that flag.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.answer.ninegridview.NineGridItem;
import com.altebex.main.activity.moduler.answer.ninegridview.NineGridViewAdapter;
import com.altebex.main.activity.moduler.answer.ninegridview.preview.NineGridViewGroup;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailsListAdapter extends HelperRecyclerViewAdapter<ReplyListBean.ResultBean> {

    /**
     * The view fields below are reassigned on every bind, so they always point at the row bound
     * last. The click handlers use the final item and position parameters instead of these fields.
     */
    private Context mContext;
    private ImageView imgDelete;
    private TextView tvContent,tvTitle;
    private TextView tvName, tvPraise;
    private List<ReplyListBean.ResultBean> replylist;
    private ImageView icon;
    private ImageView imgHeadPortrait;
    private NineGridViewGroup nineGridViewGroup;
    private RelativeLayout relativeVote;
    OnDeleteItemClickListener listener;
    String title;
    public AnswerDetailsListAdapter(List<ReplyListBean.ResultBean> data, Context context, OnDeleteItemClickListener l, String title) {
        super(data, context, R.layout.item_answer_details_list);
        mContext = context;
        listener = l;
        this.title=title;

    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position, final ReplyListBean.ResultBean item) {
        imgDelete=viewHolder.getView(R.id.img_delete);
        tvContent = viewHolder.getView(R.id.tv_content);
        tvTitle = viewHolder.getView(R.id.tv_title);
        tvName = viewHolder.getView(R.id.tv_name);
        tvPraise = viewHolder.getView(R.id.tv_praise);
        icon = viewHolder.getView(R.id.icon);
        imgHeadPortrait=viewHolder.getView(R.id.img_head_portrait);
        nineGridViewGroup=viewHolder.getView(R.id.nineGrid);
        relativeVote=viewHolder.getView(R.id.relative_vote);
        // Rows are recycled, so each visibility, style and listener is set on every bind in both
        // branches. Leaving one branch out would carry the previous row's state into this one.
        tvTitle.setVisibility(View.GONE);
        relativeVote.setVisibility(View.VISIBLE);
        // The delete icon shows only for replies whose user id equals MainActivity.userId.
        if (item.getUserId()==MainActivity.userId){
            imgDelete.setVisibility(View.VISIBLE);
        }else {
            imgDelete.setVisibility(View.GONE);
        }
        tvName.setText(item.getUsername());
        tvContent.setText(item.getDetail());
        // The label is a fixed prefix followed by the vote count; a vote of 3 gives the prefix, a
        // space, then 3.
        tvPraise.setText("赞同 "+item.getVote());
        // A null or an empty picture list hides the grid. Otherwise each picture URL becomes both
        // arguments of a NineGridItem, and a fresh NineGridViewAdapter is set on the grid.
        if (item.getCoPictures()!=null){
            if (item.getCoPictures().size()>0){
                nineGridViewGroup.setVisibility(View.VISIBLE);
                ArrayList<NineGridItem> showList = new ArrayList<>();
                // Reply pictures use the CoPicturesBean type nested in QuesInfoBean.
                for (QuesInfoBean.ResultBean.CoPicturesBean bean:item.getCoPictures()) {
                    String coPicUrl=bean.getPictureUrl();
                    showList.add(new NineGridItem(coPicUrl, coPicUrl));
                }
                NineGridViewAdapter nineGridViewAdapter = new NineGridViewAdapter(showList);
                nineGridViewGroup.setAdapter(nineGridViewAdapter);
            }else {
                nineGridViewGroup.setVisibility(View.GONE);
            }
        }else {
            nineGridViewGroup.setVisibility(View.GONE);
        }
        // The liked flag picks the vote area's background, its icon and the text colour: white
        // when liked, dominant_hue when not.
        if (item.isIslike()){
            relativeVote.setBackgroundResource(R.mipmap.b);
            icon.setImageResource(R.mipmap.zantong_b);
            tvPraise.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            relativeVote.setBackgroundResource(R.mipmap.a);
            icon.setImageResource(R.mipmap.zantong_a);
            tvPraise.setTextColor(mContext.getResources().getColor(R.color.dominant_hue));
        }
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, position);
            }
        });

        // Calls onItemClickVote when the item is not yet liked and onItemClickCancelVote when it
        // is. isIslike is read at click time, so the choice follows any change the listener makes
        // to the item.
        relativeVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isIslike()){
                    listener.onItemClickVote(item, position);
                }else {
                    listener.onItemClickCancelVote(item, position);
                }

            }
        });
        // Tapping the content toggles between collapsed and expanded text
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isIsunfold()){
                    item.setIsunfold(false);
                }else {
                    item.setIsunfold(true);
                }
                // Rebinds every row, which runs the max-lines choice below with the new flag.
                notifyDataSetChanged();
            }
        });
        // Expanded text shows up to 20 lines, collapsed text 4.
        if (item.isIsunfold()){
            tvContent.setMaxLines(20);
        }else {
            tvContent.setMaxLines(4);
        }
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadpic(),imgHeadPortrait);
    }

    /**
     * Each callback gets the bound item and its adapter position; the int parameter named id
     * carries that position.
     */
    public interface OnDeleteItemClickListener {
        void onItemClick(ReplyListBean.ResultBean type, int id);

        void onItemClickVote(ReplyListBean.ResultBean type, int id);

        void onItemClickCancelVote(ReplyListBean.ResultBean type, int id);
    }
}
