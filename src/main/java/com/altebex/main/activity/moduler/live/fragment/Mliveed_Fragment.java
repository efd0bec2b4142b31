/*
 * Shows a paged list of lives loaded through MlivePresenter, and lets the user open a live, delete
 * it, or switch its replay on or off. Page loads start from pull-to-refresh, load-more, a
 * visibility change or activity creation. The presenter answers through onSuccess or onError,
 * which read the shared pageIndex and isupdown fields to decide whether to replace the rows,
 * append them, or step the page back. Delete and replay changes go straight to ApiRetrofit after a
 * confirmation dialog. When they succeed, the list is reset to page 1 and reloaded.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.ManageLiveExplainActivity;
import com.altebex.main.activity.moduler.live.adpter.MliveAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.modle.SetExperBena;
import com.altebex.main.activity.moduler.live.pressnter.MlivePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Mliveed_Fragment extends BaseFragment<MlivePresenter>implements IAllLiveview {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    /**
     * Rows the click handlers read by adapter position; refreshes clear and refill it before
     * notifying the adapter.
     */
    List<AllLiveBean.BodyBean.ResultBean>    list =new ArrayList<>();
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    MliveAdapter  LiveAdapter;
    private Dialog mShareDialog;

    /**
     * One-based number of the last page requested; reset to 1 before every full reload.
     */
    int  pageIndex=1;
    /**
     * Stays 0 until the first request, and then neither onSuccess branch runs. Every path that
     * calls getLiveList sets it first, because the reply is handled by whichever mode is current
     * when it arrives.
     */
    int  isupdown=0;//1: 刷新, 2: 加载更多
    /**
     * 删除直播
     * @param liId
     */
    private void deleteLive( int liId) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext can show Toasts and notify the adapter.
        ApiRetrofit.getInstance().getApiService().deleteLive(liId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())  // 回调在主线程
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String er=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> arg0) {
                        String er=arg0.code+"==";

                        // Only code 200 counts as success. The rows are emptied at once and the
                        // state is set to a refresh of page 1, so the reload lands in the
                        // isupdown==1 branch of onSuccess and replaces the list.
                        if(arg0.code==200){
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex=1;
                            isupdown=1;
                            mPresenter.getLiveList("2",1);

                            Toast.makeText(getActivity(),"已删除",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(getActivity(),"删除失败",Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }
    /**
     * 设置直播回放的开启或关闭
     */
    private void startandstop(int liId,int type,boolean isLiState) {
        // Both callers pass type 2; isLiState is the replay state to set, not the current one.
        ApiRetrofit.getInstance().getApiService().startandstop(liId,type,isLiState)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())  // 回调在主线程
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String er=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> arg0) {

                        // Success is read from body.isResult() rather than a status code. It
                        // triggers the same reset and reload as a delete, without a Toast.
                        if(arg0.body.isResult()){
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex=1;
                            isupdown=1;
                            mPresenter.getLiveList("2",1);

                        }
                        else {
                            Toast.makeText(getActivity(),"设置失败",Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }
    /**
     * Builds a centred, full-width confirmation dialog and stores it in mShareDialog, replacing
     * any earlier one so the listeners dismiss this instance. type picks the action: 1 and 2 call
     * startandstop, 9 calls deleteLive. Any other type leaves the message and both click listeners
     * unset.
     */
    public  void  createClearCatchDialog(Context context, String data, int type, int deleteId, boolean isDelete){
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView data_1 = (TextView) view.findViewById(R.id.te_1);
        TextView user_logo = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView user_name = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout close_ll = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        // In every handled type the rl_cancel view runs the action and rl_ok only dismisses. The
        // two label TextViews are filled on their own, apart from which layout holds which
        // listener.
        if(type==1){
            data_1.setText(data);
            close_ll.setVisibility(View.GONE);
            user_logo.setText("取消");
            user_name.setText("确定");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startandstop(deleteId,2,isDelete);
                    mShareDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }
        // Wired the same way as type 1; the only difference is the isDelete value the caller
        // passes, which is true here to open the replay.
        if(type==2){
            data_1.setText(data);
            close_ll.setVisibility(View.GONE);
            user_logo.setText("取消");
            user_name.setText("确定");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startandstop(deleteId,2,isDelete);
                    mShareDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }
        // Delete confirmation: rl_cancel calls deleteLive with deleteId, and isDelete is not used.
        if(type==9){
            data_1.setText(data);
            close_ll.setVisibility(View.GONE);
            user_logo.setText("取消");
            user_name.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteLive(deleteId);
                    mShareDialog.dismiss();
                }
            });

        }
        // The content view is set before the layout size, so the dialog fills the screen width and
        // wraps its height, then it is shown.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true); //设置是否刷新
        xrcyc.setLoadingMoreEnabled(true); //设置是否加载更多
        LiveAdapter=new MliveAdapter(list,getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        // Opens ManageLiveExplainActivity with the row's liId as "ID" and its state as "LiState".
        // The same id is also saved under "LiveID" in shared preferences.
        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data, int position) {
                LogUtils.e("atg","setOnItemClickListener");
                Intent intent=new Intent(getContext(), ManageLiveExplainActivity.class);
                intent.putExtra("ID",list.get(position).getLiId());
                SharedPreferencesUtils.setParam(getContext(),"LiveID",list.get(position).getLiId());
                intent.putExtra("LiState",list.get(position).getLiState());
                startActivity(intent);
            }
        });
        LiveAdapter.setRecyclerViewOnItemClickListener(new MliveAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, MliveAdapter.ViewName tag, int position) {
                // isshow picks the dialog from the row's current replay flag. For example, a row
                // with isLiIsrelook() true opens type 1, and confirming calls startandstop(id, 2,
                // false), which closes the replay.
                switch (tag) {
                    case isshow:
                        if(list.get(position).isLiIsrelook()){
                            createClearCatchDialog(getActivity(),"是否关闭当前回放",1,list.get(position).getLiId(),false);
                        }
                        else {
                            createClearCatchDialog(getActivity(),"是否打开当前回放",2,list.get(position).getLiId(),true);

                        }

                        break;
                    // An ended live cannot be edited, so this tag only shows a Toast.
                    case chaange:
                        Toast.makeText(getActivity(),"直播已结束，无法编辑",Toast.LENGTH_SHORT).show();
                        break;
                    case delete:
                        createClearCatchDialog(getActivity(),"确定删除此直播吗？",9,list.get(position).getLiId(),true);
                        break;

                }
            }
        });

        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                //执行刷新任务
                pageIndex=1;
                // Switching to refresh mode makes onSuccess replace the rows instead of appending
                // page 1 after them.
                isupdown=1;
                mPresenter.getLiveList("2",pageIndex);
            }
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request. onError rolls it back.
                isupdown=2;
                pageIndex++;
                mPresenter.getLiveList("2",pageIndex);
            }
        });
    }
    @Override
    protected MlivePresenter createPresenter() {
        return new MlivePresenter(this);
    }
    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }
    @Override
    public void onError(int error) {
        // Both the refresh and load-more indicators are finished whatever the mode, so a failed
        // request never leaves a spinner running.
        clearLoading();
        xrcyc.refreshComplete();
        // Example: rows are on page 3 and load-more asks for page 4. If that fails, pageIndex
        // drops back to 3, and the next pull asks for page 4 again.
        if(isupdown==2){
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }
    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {

    }
   /**
    * Last visibility reported by the pager, kept so onActivityCreated can do the first load if the
    * fragment was already visible.
    */
   boolean  isopen=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reset on every call, whether the fragment is being shown or hidden.
        pageIndex=1;
        LogUtils.e("直播结束==",isVisibleToUser+"");
        isopen=isVisibleToUser;
        if(isVisibleToUser) {
            // With no presenter yet, nothing is loaded here; the load then happens in
            // onActivityCreated through isopen.
            if(mPresenter!=null) {
                isupdown=1;
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                mPresenter.getLiveList("2",1);
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean bean) {
        LogUtils.e(TAG,"onSuccess");
        List<AllLiveBean.BodyBean.ResultBean>  lis=bean.getResult();
        if(isupdown==1){
            // A non-empty refresh shows the list and hides the relative_no placeholder. An empty
            // one hides the list and shows the placeholder instead.
            if( lis.size()>0){
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(lis);
                xrcyc.refreshComplete();
                LiveAdapter.notifyDataSetChanged();

            }
            else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        if(isupdown==2){
            // A page of fewer than 10 rows is treated as the last. For example, 7 rows sets
            // no-more, so onLoadMore stops firing, while exactly 10 just closes the loading
            // footer.
            if(lis.size()<10){
                xrcyc.setFootViewText("拼命加载中","");
                xrcyc.setNoMore(true);
            }
            else {
                xrcyc.loadMoreComplete();
            }
            // In both cases the page is appended through the adapter rather than through
            // list.addAll.
            LiveAdapter.addItemsToLast(lis);

        }

    }
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repeats the first-page load if the fragment was already visible before this point,
        // setting the same refresh state as the other reload paths.
        if(isopen) {
            if(mPresenter!=null) {
                isupdown=1;
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                pageIndex=1;
                mPresenter.getLiveList("2",1);
            }
        }
    }
}
