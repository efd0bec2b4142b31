/*
 * Binds the home message list. Each ArticleBean.ResultBean.MsgListBean becomes one row, and its
 * message type, returned by checkLayout, picks the row's layout. HelperBindData then fills the
 * icon, labels and times, plus a title whose leading bracketed tag is colored through setNumColor.
 * Type 1 rows branch on content type 1 to 5, and live and pledge rows also branch on the speaker
 * flag or the pledge state. Type 2 rows show a cancellation title and type 0 rows show an error
 * text. Times go through stampToDate, and after binding a non-null item the adapter calls the
 * host's Interface.onLoadDialogClear.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.model.ArticleBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//消息
public class NewsListAdapter extends HelperRecyclerViewAdapter<ArticleBean.ResultBean.MsgListBean> {

    /**
     * Context used to resolve color resources while binding rows.
     */
    Context mContext;
    /**
     * Host callback, invoked from HelperBindData on each row bind, so it must be non-null before
     * the list is shown.
     */
    private NewsListAdapter.Interface mListener;

    /**
     * Passes three layout ids to the base adapter, the first two identical, and relies on
     * checkLayout to report each row's message type as its layout choice.
     */
    public NewsListAdapter(List<ArticleBean.ResultBean.MsgListBean> list, Context context, Interface mListener) {
        super(list, context, R.layout.item_news_listone,R.layout.item_news_listone,R.layout.item_news_listtwo);
        this.mContext = context;
        this.mListener=mListener;
    }

    //加颜色
    public void setNumColor(TextView id,String string,int index){
        // Colors characters from 0 up to but not including index with #4b9afb. Callers pass the
        // tag length plus 2 for the two brackets, so the tag "任务" gives index 4 and colors exactly
        // "【任务】". index must not exceed the string length or setSpan throws.
        SpannableStringBuilder spanText = new SpannableStringBuilder(string);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#4b9afb")),
                0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        id.setText(spanText);
    }



    //回调接口
    public interface Interface {
        /**
         * Called once for every bound row whose item is non-null, so it fires repeatedly as rows
         * scroll into view, not once per data load.
         */
        void onLoadDialogClear();
    }

    /**
     * Treats cc_time as milliseconds since the epoch and formats it in the device's default time
     * zone, so the same stamp can print different clock times on devices in different zones.
     */
    public String stampToDate(long cc_time){
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(cc_time));
    }


    @Override
    public int checkLayout(ArticleBean.ResultBean.MsgListBean resultBean, int position) {
        // Reads the type from mList by position rather than from the resultBean argument; the
        // branches below handle the values 0, 1 and 2.
        return mList.get(position).getCmMsgtype();
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, ArticleBean.ResultBean.MsgListBean item) {
        // All views are looked up up front, although type 2 rows write only task_title and
        // icon_live and type 0 rows only task_title.
        TextView task_tishi=(TextView) holder.getView(R.id.task_tishi);
        TextView te_comein=(TextView) holder.getView(R.id.te_comein);
        TextView task_name=(TextView) holder.getView(R.id.task_name);
        TextView task_time=(TextView) holder.getView(R.id.task_time);
        TextView task_person=(TextView) holder.getView(R.id.task_person);
        TextView tv_type_color=(TextView) holder.getView(R.id.tv_type_color);
        TextView task_title=(TextView) holder.getView(R.id.task_title);
        ImageView icon_live=(ImageView) holder.getView(R.id.icon_live);
        TextView task_endtime=(TextView) holder.getView(R.id.task_endtime);
        View view=holder.getView(R.id.view);

        // bean is the list entry at position; it drives every branch below except the type 2 test,
        // which reads item.
        ArticleBean.ResultBean.MsgListBean bean = mList.get(position);
        // Only the first row sets view visible, and this method never hides it.
        if (position == 0) {
            view.setVisibility(View.VISIBLE);
        }
        // For type 1 (to-do) messages, every content type writes the bracketed tag in qianlan,
        // shows task_tishi, and fills the name, start time and creator lines with labels that
        // differ per content type.
        if (bean.getCmMsgtype() == 1) {//代办型消息
            if (bean.getCmMsgcontenttype() == 1) {//任务
                icon_live.setImageResource(R.mipmap.xx_renwu);
                tv_type_color.setText("【"+bean.getMsgContentTypeMessage()+"】");
                tv_type_color.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                task_tishi.setVisibility(View.VISIBLE);
                task_tishi.setText("请在规定时间内完成任务");
                task_endtime.setVisibility(View.GONE);
                task_name.setText("任务名称："+ bean.getTaskName());
                task_time.setText("任务时间：" +stampToDate(bean.getBeginTime()));
                task_person.setText("创建人："+ bean.getCreatedName());
                // Builds a title of the form 【tag】您有一个tag需要完成; with index set to tag length + 2,
                // only the bracketed tag is colored.
                setNumColor( task_title,"【"+bean.getMsgContentTypeMessage() + "】您有一个" + bean.getMsgContentTypeMessage() + "需要完成",bean.getMsgContentTypeMessage().length()+2);
                te_comein.setText("进入任务详情");
                //直播
            } else if (bean.getCmMsgcontenttype() == 2) {
                tv_type_color.setText("【"+bean.getMsgContentTypeMessage()+"】");
                tv_type_color.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                task_tishi.setVisibility(View.VISIBLE);
                task_endtime.setVisibility(View.GONE);
                task_name.setText("直播名称："+bean.getTaskName());
                task_time.setText("开始时间：" + stampToDate(bean.getBeginTime()));
                task_person.setText("主讲人："+ bean.getCreatedName());
                // For live content, the title and hint are set only when liveIsSpeaker is 1
                // (speaker, invitation to start) or 0 (viewer); any other value leaves both
                // unchanged by this bind.
                if (bean.getLiveIsSpeaker() == 1) {//是讲师
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一条开播邀请",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请在规定时间前后30分钟内进入开启直播");
                } else if (bean.getLiveIsSpeaker() == 0) {//不是讲师
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一场直播任务需要完成",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请做好观看准备！");
                }
                icon_live.setImageResource(R.mipmap.xx_shipinzhibo);
                te_comein.setText("进入直播间");
             //线下培训
            } else if (bean.getCmMsgcontenttype() == 3) {
                tv_type_color.setText("【"+bean.getMsgContentTypeMessage()+"】");
                tv_type_color.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                task_tishi.setVisibility(View.VISIBLE);
                task_tishi.setText("请在规定时间内完成任务");
                // Offline training is the only content type that shows task_endtime, filled from
                // getEndTime, and explicitly shows task_person.
                task_endtime.setVisibility(View.VISIBLE);
                task_person.setVisibility(View.VISIBLE);
                task_endtime.setText("结束时间："+ stampToDate(bean.getEndTime()));
                task_person.setText("发布人："+ bean.getCreatedName());
                task_time.setText("开始时间：" + stampToDate(bean.getBeginTime()));
                icon_live.setImageResource(R.mipmap.xx_xianxiapeixun);
                setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一场线下培训需要完成",bean.getMsgContentTypeMessage().length()+2);
                task_name.setText("培训名称："+bean.getTaskName() );
                te_comein.setText("查看任务详情");
                //语音直播
            } else if (bean.getCmMsgcontenttype() == 4) {
                // Voice live follows the same steps as content type 2 apart from its icon and the
                // exclamation marks in the texts.
                tv_type_color.setText("【"+bean.getMsgContentTypeMessage()+"】");
                tv_type_color.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                task_endtime.setVisibility(View.GONE);
                task_tishi.setVisibility(View.VISIBLE);
                task_name.setText("直播名称："+bean.getTaskName() );
                task_time.setText("开始时间："+stampToDate(bean.getBeginTime()));
                task_person.setText("主讲人："+ bean.getCreatedName());
                if (bean.getLiveIsSpeaker() == 1) {//是讲师
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一条开播邀请",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请在规定时间前后30分钟内进入开启直播！");
                } else if (bean.getLiveIsSpeaker() == 0) {//不是讲师
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一场直播任务需要完成！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请做好观看准备！");
                }
                icon_live.setImageResource(R.mipmap.xx_yuyin);
                te_comein.setText("进入直播间");
                //承诺书
            } else if (bean.getCmMsgcontenttype() == 5) {
                tv_type_color.setText("【"+bean.getMsgContentTypeMessage()+"】");
                tv_type_color.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                task_endtime.setVisibility(View.GONE);
                task_tishi.setVisibility(View.VISIBLE);
                task_name.setText("承诺书名称："+bean.getTaskName() );
                task_time.setText("开始时间："+stampToDate(bean.getBeginTime()));
                task_person.setText("发起人："+ bean.getCreatedName());
                // Pledge rows pick their title and hint from the pledge state: 1 confirm, 2
                // review, 3 check, 4 fill in, 5 rejected, 6 approved by superior, 7 consensus. Any
                // other state sets neither.
                if (bean.getCmMsgPromisesState()== 2) {
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书需要审核！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往审核！");
                } else if (bean.getCmMsgPromisesState()== 3) {
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书需要检查！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往检查！");
                }
                else if (bean.getCmMsgPromisesState()== 5){
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书被驳回！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往查看！");
                }
                else if (bean.getCmMsgPromisesState()== 1){
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书需要确认",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往确认！");
                }
                else if (bean.getCmMsgPromisesState()== 4){
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书需要填写！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往填写！");
                }
                else if (bean.getCmMsgPromisesState()== 6){
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书上级已审批！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往查看！");
                }
                else if (bean.getCmMsgPromisesState()== 7){
                    setNumColor( task_title,"【"+bean.getMsgContentTypeMessage()  +"】您有一个执行承诺书已共识！",bean.getMsgContentTypeMessage().length()+2);
                    task_tishi.setText("请前往查看！");
                }


                // The pledge icon and entry label are set whatever the state is.
                icon_live.setImageResource(R.mipmap.zhixing);
                te_comein.setText("进入执行系统");
            }
        } else if (item.getCmMsgtype() == 2) {//取消型消息
            // For type 2 (cancel) messages, content types 1 to 4 all produce the same title
            // 您的《name》tag任务已被取消, whatever the speaker flag; content type 5 and other values set no
            // title here.
            if(bean.getCmMsgcontenttype()==1) {
                task_title.setText("您的《" + mList.get(position).getTaskName() + "》" + mList.get(position).getMsgContentTypeMessage() + "任务已被取消");
            }else if(bean.getCmMsgcontenttype()==2){
                if(bean.getLiveIsSpeaker()==1){//讲师
                    task_title.setText("您的《" + mList.get(position).getTaskName() + "》" + mList.get(position).getMsgContentTypeMessage() + "任务已被取消");
                }else if(bean.getLiveIsSpeaker()==0) {
                    task_title.setText("您的《" + mList.get(position).getTaskName() + "》" + mList.get(position).getMsgContentTypeMessage() + "任务已被取消");
                }
            }else if(bean.getCmMsgcontenttype()==3){
                task_title.setText("您的《" + mList.get(position).getTaskName() + "》" + mList.get(position).getMsgContentTypeMessage() + "任务已被取消");
            }else if(bean.getCmMsgcontenttype()==4){
                task_title.setText("您的《" + mList.get(position).getTaskName() + "》" + mList.get(position).getMsgContentTypeMessage() + "任务已被取消");
            }
            // The cancel icon is set for every type 2 row, whatever the content type.
            icon_live.setImageResource(R.mipmap.xx_diaoyan);
        } else if (bean.getCmMsgtype()== 0) {
            // Type 0 is not expected here; the row shows the tag followed by a note that such data
            // is invalid.
            task_title.setText( mList.get(position).getMsgContentTypeMessage() + "错误的数据，不存在有type==0的");
        }

        // Runs at the end of every bind, after the row is filled, and only when item is non-null.
        if(item!=null){
            mListener.onLoadDialogClear();
        }

    }
}
