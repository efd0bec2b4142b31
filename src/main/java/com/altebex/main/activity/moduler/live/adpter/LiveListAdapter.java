/*
 * Binds live-session beans to two row layouts. checkLayout picks the layout: it writes an item
 * type into the bean, type 0 for every fourth position (0, 4, 8…) and type 1 for the rest. Binding
 * sets a type icon, a rounded cover, the title, the lecturer, the start time, the study count, and
 * a status label. That label's background drawable is chosen from the state code and, for state 2,
 * from the replay flag. Values are read from both the item parameter and the base class list at
 * the same position.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class LiveListAdapter extends HelperRecyclerViewAdapter<AllLiveBean.BodyBean.ResultBean> {
    private Context mContext;
    private ImageView imgCover;
    private TextView tvTitle;
    private TextView tv_type_state, tv_time, tv_teacher;
    private TextView tv_watch_num;
    ImageView img_type;
    View view_line;

    public LiveListAdapter(List<AllLiveBean.BodyBean.ResultBean> data, Context mContent) {
        // Two layout ids are passed; which one a row gets follows the type that checkLayout
        // returns.
        super(data, mContent, R.layout.item_livelist_type2, R.layout.item_livelist_type1);

        this.mContext = mContent;


    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, AllLiveBean.BodyBean.ResultBean data) {
        img_type = helper.getView(R.id.img_type);
        view_line = helper.getView(R.id.view_line);
        tvTitle = helper.getView(R.id.tv_title);
        imgCover = helper.getView(R.id.img_cover);
        tv_time = helper.getView(R.id.tv_time);
        tv_teacher = helper.getView(R.id.tv_teacher);
        tv_type_state = helper.getView(R.id.tv_type_state);
        tv_watch_num = helper.getView(R.id.tv_watch_num);
        // Appending "" turns the count into text, since setText with a plain int would be taken as
        // a resource id.
        tv_watch_num.setText(data.getStudyNum() + "");
        // Applies the same rule as checkLayout, e.g. position 8 gets type 0 and position 9 gets
        // type 1.
        if (position % 4 == 0) {
            data.setItemtype(0);
        } else {
            data.setItemtype(1);
        }
        int itemtype = data.getItemtype();


        // Only types 3 and 2 set an icon. Any other type leaves whatever icon the recycled view
        // last showed.
        if(mList.get(position).getType()==3){
            img_type.setImageResource(R.mipmap.zblb_shipin_a);

        }else if(mList.get(position).getType()==2){
            img_type.setImageResource(R.mipmap.zblb_yuyin_a);
        }


        int liState = mList.get(position).getLiState();
        String relook = "" + mList.get(position).getLhRelook();
        boolean liIsRelook = mList.get(position).isLiIsrelook();


        GlideDownLoadImage.getInstance().loadRoundImageUrl(mContext, data.getLiLogo(), imgCover);

        tvTitle.setText(mList.get(position).getLiName());

        tv_teacher.setText("讲师 " + mList.get(position).getSpeakerName());


        String time = CommonUtils.getDateToString(mList.get(position).getLiStartTime(), "yyyy/MM/dd/HH:mm:ss");
        tv_time.setText("开播时间 " + time);


        // Codes outside 0 to 4 leave the label and background from the view's previous binding.
        if (liState == 0) {
            tv_type_state.setText("未开始");
            tv_type_state.setBackgroundResource(R.drawable.shape_live_state);
        }
        if (1 == liState) {
            tv_type_state.setText("直播中");
            tv_type_state.setBackgroundResource(R.drawable.shape_live_state1);

        }
        // An ended session shows the replay label and drawable only while the replay flag is true;
        // otherwise it shows the ended label.
        if (2 == liState) {

            if (relook != "" && liIsRelook) {
                tv_type_state.setText("回放");
                tv_type_state.setBackgroundResource(R.drawable.shape_live_state2);
            } else {
                tv_type_state.setText("已结束");
                tv_type_state.setBackgroundResource(R.drawable.shape_live_state3);

            }
        }
        if (3 == liState) {

            tv_type_state.setText("超时已取消");
            tv_type_state.setBackgroundResource(R.drawable.shape_live_state2);

        }
        if (4 == liState) {
            tv_type_state.setText("管理员取消");
            tv_type_state.setBackgroundResource(R.drawable.shape_live_state3);
        }


    }

    /**
     * The base class calls this to choose each row's layout; it also stores the chosen type in the
     * bean. For example, positions 0 and 4 get type 0, and positions 1 to 3 get type 1.
     */
    @Override
    public int checkLayout(AllLiveBean.BodyBean.ResultBean item, int position) {
        if (position % 4 == 0) {
            item.setItemtype(0);
        } else {
            item.setItemtype(1);
        }
        return item.getItemtype();

    }

    /**
     * Ids are positions, so an id follows a place in the list rather than a bean.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }
}
