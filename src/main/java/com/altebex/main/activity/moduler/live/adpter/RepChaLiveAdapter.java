/*
 * Shows live-chat messages in a RecyclerView and lets the viewer mute a message's sender from its
 * row. onBindViewHolder fills each row from the shared ChatLiveBean list and picks between the
 * mute button and the muted label using the row's all-mute and single-mute flags. Tapping the
 * button opens a confirmation dialog whose confirm action calls setspeakstate, which sends the
 * request off the main thread and reports the server's result code as a centered toast. Rows
 * change through addItem, addItems, updateItem, removeItem and removeItems, which pair each list
 * edit with the matching notification, while reloadListjinyan and reloadListjinyanone set mute
 * flags and redraw everything.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.dialog.MyNowliveDialog;
import com.altebex.main.activity.moduler.live.modle.ChatLiveBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;

import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepChaLiveAdapter extends RecyclerView.Adapter<RepChaLiveAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ChatLiveBean> list;
    private RecyclerView mRecyclerView;
    private String newMessageInfo;

    private boolean mIsjinyan = false;

    /**
     * Keeps the caller's list object itself, so edits made to it elsewhere appear only after a
     * notify call; the RecyclerView is kept for the scroll calls made after inserts and refreshes.
     */
    public RepChaLiveAdapter(Context context, List<ChatLiveBean> list, RecyclerView recyclerView) {
        mContext = context;
        this.list = list;
        mRecyclerView = recyclerView;
        //LayoutInflater是用来找layout文件夹下的xml布局文件，并且实例化
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    int flag = 1;
	
	

    public static interface RecyclerViewOnItemClickListener {
        void onClick(int position);
    }
   
    
    /**
     * 单个禁言某人的
     */
    private void setspeakstate(final int position, int liveid, String createmid, final int type ) {

        // The row is captured here, so onNext uses it even if rows were inserted meanwhile.
        final ChatLiveBean target = list.get(position);
        // The server identifies the target by the row's member id, not by its sender name; the
        // position is used only once, to pick the row.
        String targetChatsender = target.getMemberid();

        // The path is the base from the backend.url system property, which has a built-in default,
        // then co_api/live/setspeakstate and four segments: live id, acting member id, target
        // member id and type. For example, live id 12, acting id m1, target m7 and type 1 end the
        // path in setspeakstate/12/m1/m7/1.
        String url =System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/" + liveid + "/" + createmid + "/" + targetChatsender + "/" + type;

        LogUtils.e("单人禁言URL=", "" + url);

        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // toasts must be shown.
        ApiRetrofit.getInstance().getApiService()
                .setspeakstate(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString()+"==";


                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        String s = response.body+"=="+type;
                        String s1 = response.code+"==";
                       

                        // Each known code gives one centered toast: 200 success, 201 and 202 the
                        // host-or-assistant refusal, 203 everyone already muted, and 300 failure.
                        // Any other code shows nothing, and only 200 goes on to sendshutupMessage.
                        // No row's mute flag is set here, so the row keeps its button until
                        // reloadListjinyan or reloadListjinyanone marks it.
                        if (response.code == 200) {
                            sendshutupMessage(target.getMemberid(),target.getChatsender());


                            ToastCustom toast = ToastCustom.makeText(mContext, "禁言成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (response.code == 201) {

                            ToastCustom toast = ToastCustom.makeText(mContext, "主讲人和小助手不可被禁言", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (response.code == 202) {

                            ToastCustom toast = ToastCustom.makeText(mContext, "主讲人和小助手不可被禁言", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (response.code == 203) {

                            ToastCustom toast = ToastCustom.makeText(mContext, "已经全部禁言了,无须再次禁言", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (response.code == 300) {

                            ToastCustom toast = ToastCustom.makeText(mContext, "禁言或者解除禁言失败", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
    }

    private void sendshutupMessage(String targetChatSender, String otherchat) {




    }


    /**
     * position may range from 0 to the current size. The later notifyDataSetChanged rebinds every
     * row, so all visible rows are redrawn, not only the inserted one.
     */
    public void addItem(int position, ChatLiveBean data) {
        list.add(position, data);   //添加一条记录
        notifyItemInserted(position);   //通知自定义适配器更新状态
        String s = "--->>>addItem: " + position + "---listSize--:" + list.size();
        mRecyclerView.scrollToPosition(position);
        notifyDataSetChanged();
        String s1 = "--->>>scrollToPosition: " + position + "---listSize--:" + list.size();
    }

    /**
     * New rows are always appended at the end, whatever positionStart is, so callers must pass the
     * size the list had before the call for the notification to match. For example, with 5 rows
     * and 3 new ones, positionStart 5 notifies rows 5 to 7.
     */
    public void addItems(List<ChatLiveBean> datas, int positionStart) {
        list.addAll(datas); //添加新纪录集合
        notifyItemRangeInserted(positionStart, datas.size());    //通知自定义适配器更新状态
  

    }

    /**
     * Replaces the row in place, so the count stays the same and only that row is rebound.
     */
    public void updateItem(int postion, ChatLiveBean data) {
        list.remove(postion);
        list.add(postion, data);
        notifyItemChanged(postion);
    }

    /**
     * Later rows shift up by one, and RecyclerView is told of exactly that single removal.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * removeAll drops every row equal to any element of datas, duplicates included, and the
     * removed count comes from the size difference. The notification treats those rows as one run
     * starting at positionStart; for example, 10 rows with 3 matches gives
     * notifyItemRangeRemoved(positionStart, 3).
     */
    public void removeItems(List<ChatLiveBean> datas, int positionStart) {
        int sizeBefore = list.size();
        list.removeAll(datas);
        notifyItemRangeRemoved(positionStart, sizeBefore - list.size());


    }

    /**
     * The id is just the adapter position, so a row's id changes whenever rows before it are
     * inserted or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public int getItemCount() {

        // A null list reports zero rows here instead of failing.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated row; binding uses the title, content, mute button
     * and muted label.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relative;
        private LinearLayout no_reply_img;
        private TextView not_reply_title;
        private TextView not_neirong;
        private ImageView imag_jinyan;
        private TextView tv_jinyan;

        private TextView tv_jinyan_on;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative =  itemView.findViewById(R.id.relative);
            no_reply_img =  itemView.findViewById(R.id.no_reply_img);
            not_reply_title =  itemView.findViewById(R.id.not_reply_title);
            not_neirong =  itemView.findViewById(R.id.not_neirong);
            imag_jinyan =  itemView.findViewById(R.id.imag_jinyan);
            tv_jinyan =  itemView.findViewById(R.id.tv_jinyan);
            tv_jinyan_on =  itemView.findViewById(R.id.tv_jinyan_on);
            
        }
    }

    /**
     * 刷新UI 全部禁言
     */
    public void reloadListjinyan(boolean jinyan) {
        // Sets the all-mute flag on every row, true or false, then redraws every row so each one
        // switches between the mute button and the muted label.
        for (ChatLiveBean chatLiveBean : list) {
            chatLiveBean.setIsjinyan(jinyan);
        }

        notifyDataSetChanged();
    }
    /**
     * 刷新UI
     */
    public void reloadListjinyanone(String chatLiveBean) {
        LogUtils.e("刷新UI---", "" + chatLiveBean);
        if (list.size()>0) {
            LogUtils.e("刷新UI---", "" + list.size());
            if (list.size() > 3) {
                LogUtils.e("刷新UI---getChatsender", "" + list.get(3).getChatsender());
                LogUtils.e("刷新UI---getMemberid", "" + list.get(3).getMemberid());
            }

            // Every row whose member id equals the given id gets the single-mute flag, so all of
            // that member's messages show as muted. Rows with a null member id are skipped, and
            // this method only sets the flag, never clears it.
            for (int i=0;i<list.size();i++){
                LogUtils.e("for==chatLiveBean.getMemberid==", "" + list.get(i).getMemberid());
                if (list.get(i).getMemberid() != null && list.get(i).getMemberid().equals(chatLiveBean)){
                    list.get(i).setIsone(true);
                }
            }
        }
        // Redraws every row, then scrolls to the end of the list.
        notifyDataSetChanged();
        mRecyclerView.smoothScrollToPosition(list.size());
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String sender = "";
        sender = "" + list.get(position).getChatsender();
        holder.not_reply_title.setText(list.get(position).getChatsender());
        String chattext = list.get(position).getChattext();
        holder.not_neirong.setText(chattext);
        boolean jinyan1 = list.get(position).isIsjinyan();
        boolean isone = list.get(position).isIsone();
        // A row whose sender is the 系统消息 text never shows either control. For any other row,
        // either mute flag hides the button and shows the muted label, and with both flags false
        // the button shows instead. Both views are set in every case because holders are reused
        // for other rows.
        if (jinyan1 || isone){

            if (list.get(position).getChatsender().equals("系统消息")){
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.GONE);
            }else {
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.VISIBLE);
            }

        }else if (!jinyan1 && !isone) {
            if (list.get(position).getChatsender().equals("系统消息")){
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.GONE);
            }else {
                holder.no_reply_img.setVisibility(View.VISIBLE);
                holder.tv_jinyan_on.setVisibility(View.GONE);
            }

        }else if (jinyan1 && isone){

            if (list.get(position).getChatsender().equals("系统消息")){
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.GONE);
            }else {
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.VISIBLE);
            }

        }else if (!jinyan1 && isone){
            if (list.get(position).getChatsender().equals("系统消息")){
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.GONE);
            }else {
                holder.no_reply_img.setVisibility(View.GONE);
                holder.tv_jinyan_on.setVisibility(View.VISIBLE);
            }
        }

        //禁言按钮
        holder.no_reply_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is taken by the position captured at bind time. The confirm handler
                // below finds the same object again with indexOf, so rows added or removed while
                // the dialog is open cannot redirect the mute to another message.
                final ChatLiveBean target = list.get(position);
                final MyNowliveDialog downLoadDialog = new MyNowliveDialog(mContext);
                downLoadDialog.show();
                downLoadDialog.setTitle("您要禁言" + list.get(position).getChatsender() + "吗!");
                downLoadDialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoadDialog.dismiss();
                    }
                });
                downLoadDialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // indexOf matches by equals. A result of -1 means the row left the list
                        // while the dialog was open, so the dialog closes without a request.
                        final int pos = list.indexOf(target);
                        if (pos == -1) {
                            downLoadDialog.dismiss();
                            return;
                        }
                        // A null member id marks a row that cannot be muted, so it gets the
                        // host-or-assistant toast and no request is sent. Otherwise the live id
                        // comes from the LiveID preference with -1 as its default, the acting id
                        // comes from the application's stored member id, and type 1 is sent.
                        if (list.get(pos).getMemberid() != null) {
                            setspeakstate(pos, (Integer) SharedPreferencesUtils.getParam(mContext, "LiveID", -1), ExamAdminApplication.sharedPreferences.readMemberId(), 1);
                            downLoadDialog.dismiss();
                        } else {
                            ToastCustom toast = ToastCustom.makeText(mContext, "主讲人和小助手不可被禁言", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            downLoadDialog.dismiss();
                        }
                    }

                });

            }
        });


    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every row uses this
        // one layout, since viewType is ignored.
        View view = mInflater.inflate(R.layout.fragment_not_reply, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    /**
     * Redraws every row regardless of what changed, then scrolls to the end of the list.
     */
    public void notfit(){
        notifyDataSetChanged();

        mRecyclerView.smoothScrollToPosition(list.size());
    }



}
