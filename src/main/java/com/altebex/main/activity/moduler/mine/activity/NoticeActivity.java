/*
 * Shows a paged list of notices, fetched through the presenter, with pull-to-refresh and
 * load-more. Each result arrives in onSuccess, which either replaces or appends to resultBeans
 * depending on isRefresh. The right toolbar button toggles an edit mode: it shows the bottom bar,
 * hides the add button, turns off pull-to-refresh, and makes item taps flip a per-item delete flag
 * instead of opening AddNoticeActivity. Deleting gathers the flagged items, joins their ids with
 * commas, asks for confirmation in a dialog and calls the delete API. A 200 reply removes those
 * items locally and leaves edit mode.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.NoticetwoAdapter;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.altebex.main.activity.moduler.mine.modle.NoticeBean;
import com.altebex.main.activity.moduler.mine.persenter.NoticeAllPersernter;
import com.altebex.main.activity.moduler.mine.view.INotiveAllview;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity<NoticeAllPersernter> implements INotiveAllview {
    @BindView(R.id.imag_add)
    ImageView imag_add;
    @BindView(R.id.recyc_list)
    XRecyclerView xrcyc;
    @BindView(R.id.line_bottom)
    RelativeLayout line_bottom;
    @BindView(R.id.te_selectall)
    TextView te_selectall;
    @BindView(R.id.te_delete_ok)
    TextView te_delete_ok;
    @BindView(R.id.img_tubiao)
    ImageView img_tubiao;
    @BindView(R.id.relative_no)
    ImageView relative_no;
    NoticetwoAdapter noticetwoAdapter;
    /**
     * This is the list handed to the adapter. The code changes it in place with clear, addAll and
     * removeAll, then calls notifyDataSetChanged, so item positions in click callbacks index into
     * it.
     */
    List<NoticeAllBean.BodyBean.ResultBean> resultBeans= new ArrayList<>();
    private boolean isallchecked;
    private LinearLayout iv_back;
    private TextView title;
    private TextView tv_right;
    /**
     * Reused by getListCheck, which clears and refills it on each call.
     */
    List<NoticeAllBean.BodyBean.ResultBean> resultBeansSelectList=new ArrayList<>();
    /**
     * Holds the selection taken when delete was pressed; a successful delete removes exactly these
     * items. It is the same object as resultBeansSelectList, so any later getListCheck call
     * changes it too.
     */
    private List<NoticeAllBean.BodyBean.ResultBean> listCheck;
    private Dialog mShareDialog;
    /**
     * Set to 1 for a first-page load, which replaces the list, and to 2 for load-more, which
     * appends. onSuccess branches on it.
     */
    private int isRefresh=1;
    List<NoticeBean> list=new ArrayList<>();
    /**
     * 1-based page number; onLoadMore increments it before asking for the next page.
     */
    int pageIndex=1;
    int pageSize=10;

    @Override
    protected NoticeAllPersernter createPresenter() {
        return  new NoticeAllPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public View bindView() {
        return null;
    }
    /**
     * True while in edit mode. Item clicks and the delete bar depend on it.
     */
    private boolean isshow =false;
    @Override
    public void initView(View view) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
            // Zero insets let the custom title layout span the whole toolbar width.
            toolbar.setContentInsetsAbsolute(0, 0);
           ImmersionBarUtil.ImmersionBarWHITE(this);
            this.setAllowFullScreen(true);
            this.setOnlyShowStatusBar(true);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right=  (TextView) toolbar.findViewById(R.id.tv_right);
            tv_right.setText("编辑");
            tv_right.setTextColor(getResources().getColor(R.color.qianlan));
            tv_right.setTextSize(18);
        title.setText("公告管理");

            xrcyc.setLayoutManager(new LinearLayoutManager(this));
            //刷新


            xrcyc.setPullRefreshEnabled(true);
            // Load-more stays enabled in edit mode; only pull-to-refresh is switched off there.
            xrcyc.setLoadingMoreEnabled(true);
            noticetwoAdapter = new NoticetwoAdapter(resultBeans,this);
            noticetwoAdapter.setHasStableIds(true);
            xrcyc.setAdapter(noticetwoAdapter);
            xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    isRefresh=1;
                    pageIndex=1;
                    // Always asks for page 1 with 10 items, matching pageSize, and marks the reply
                    // as a replacement.
                    mPresenter.getlist(1,10);
                }

                @Override
                public void onLoadMore() {
                    isRefresh=2;
                    // The page number goes up before the request. For example, after the first
                    // page, the first load-more asks for page 2 and the next one asks for page 3.
                    pageIndex++;
                    mPresenter.getlist(pageIndex,10);
                }
            });
        noticetwoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

                // In edit mode a tap only flips that item's delete flag and redraws. Otherwise the
                // tap opens AddNoticeActivity with type 1 and the item's title, content and id.
                if(isshow){
                    if(resultBeans.get(position).isNoIsdelete()){
                        resultBeans.get(position).setNoIsdelete(false);
                    }else{
                        resultBeans.get(position).setNoIsdelete(true);
                    }
                    noticetwoAdapter.notifyDataSetChanged();
                }else{
                    Intent intent2 = new Intent(NoticeActivity.this, AddNoticeActivity.class);
                    intent2.putExtra("type",1);
                    intent2.putExtra("title",resultBeans.get(position).getNoTitle());
                    intent2.putExtra("content",resultBeans.get(position).getNoContent());
                    intent2.putExtra("ID",resultBeans.get(position).getNoId());
                    startActivity(intent2);
                }


            }
        });



    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

        // Each of the four views uses the activity itself as its listener; widgetClick below
        // switches on their ids.
        imag_add.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        te_selectall.setOnClickListener(this);
        te_delete_ok.setOnClickListener(this);
    }

    @Override
    public void onError(int error) {
        // Clears the loading state and calls xrcyc.refreshComplete(), the same call onSuccess makes.
        clearLoading();
        xrcyc.refreshComplete();
    }

    @Override
    protected void onResume() {
        // The list reloads from page 1 every time the screen comes back to the front, so edits
        // made in AddNoticeActivity show up on return.
        super.onResume();
        isRefresh=1;
        pageIndex=1;
        showLoading("正在加载中...");
        mPresenter.getlist(1,pageSize);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // Type 2 opens AddNoticeActivity for a new notice. This screen finishes, so it is
            // rebuilt when opened again.
            case R.id.imag_add:
             Intent intent = new Intent(NoticeActivity.this, AddNoticeActivity.class);
              intent.putExtra("type",2);
              startActivity(intent);
              finish();
                break;
            case R.id.tv_right:
                // The bottom bar's visibility serves as the edit-mode state. Leaving edit mode
                // restores the add button and pull-to-refresh; entering it does the reverse.
                if(line_bottom.getVisibility()==View.VISIBLE){
                    line_bottom.setVisibility(View.GONE);
                    tv_right.setText("编辑");
                    isshow=false;
                    noticetwoAdapter.setshow(false);
                    noticetwoAdapter.notifyDataSetChanged();
                    imag_add.setVisibility(View.VISIBLE);
                    xrcyc.setPullRefreshEnabled(true);
                }else{
                    isshow=true;
                    line_bottom.setVisibility(View.VISIBLE);
                    tv_right.setText("取消");
                    noticetwoAdapter.setshow(true);
                    noticetwoAdapter.notifyDataSetChanged();
                    imag_add.setVisibility(View.GONE);
                    xrcyc.setPullRefreshEnabled(false);
                }
                break;
            case R.id.te_selectall:
                // When the label reads 全选, every item is flagged; otherwise every flag is cleared.
                // Each branch also swaps the label and icon.
                if(te_selectall.getText().equals("全选")){
                    setCancleSelectall();
                }else{
                    setSelectall();
                }
                break;
            case R.id.te_delete_ok:
                StringBuilder msg = new StringBuilder();
                listCheck=getListCheck();
                LogUtils.e("listCheck.size()=",listCheck.size()+"");

                // With several items, each id is followed by a comma and the trailing comma is cut
                // off. For example, ids 3, 7 and 9 give "3,7,9," and then "3,7,9". One item gives
                // its bare id, and none shows a toast without opening the dialog.
                if(listCheck.size()>1){
                for(NoticeAllBean.BodyBean.ResultBean bean:listCheck){
                    msg.append(String.valueOf(bean.getNoId())+",");
                }
                    String sss=msg.toString();

                    createClearCatchDialog(this,msg.toString().substring(0,sss.length()-1));
                }else if(listCheck.size()==1){
                    msg.append(String.valueOf(listCheck.get(0).getNoId()));
                    createClearCatchDialog(this,msg.toString());
                }else{
                    Toast.makeText(mContext, "请选择要删除的公告", Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("te_delete_ok",msg.toString());

                break;

        }
    }
    /**
     * Sends the comma-separated ids on the io scheduler and handles the reply on the main thread.
     * Any code other than 200, or a thrown error, clears loading and shows a failure toast,
     * leaving the list and edit mode unchanged.
     */
    private void DeleteNotice(String ss){
        ApiRetrofit.getInstance().getApiService().getdeleteNotice(ss)

                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted","TAG");

                    }

                    @Override
                    public void onError(Throwable e) {
                      clearLoading();
                        LogUtils.e("onError",""+e.getMessage());
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> data) {
                        LogUtils.e("onNext","TAG"+data.code);
                        if(200==data.code){
                            clearLoading();
                            // Removes the items collected in listCheck when delete was pressed,
                            // then resets the toolbar, bottom bar, adapter and add button to
                            // normal mode.
                            resultBeans.removeAll(listCheck);
                            noticetwoAdapter.notifyDataSetChanged();
                            tv_right.setText("编辑");
                            line_bottom.setVisibility(View.GONE);
                            noticetwoAdapter.setshow(false);
                            isshow=false;
                            imag_add.setVisibility(View.VISIBLE);
                            xrcyc.setPullRefreshEnabled(true);
                            // Once the last notice is gone, the list is replaced by the
                            // empty-state image and the edit button is hidden.
                            if (resultBeans.size()==0){
                                xrcyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                                tv_right.setVisibility(View.GONE);
                            }
                        }else{
                            clearLoading();
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Scans resultBeans in order and returns the shared selection list, filled with every item
     * whose delete flag is set. It returns an empty list when nothing is flagged.
     */
    private List<NoticeAllBean.BodyBean.ResultBean> getListCheck(){
        resultBeansSelectList.clear();
        for (int i = 0; i <resultBeans.size(); i++){
            if(resultBeans.get(i).isNoIsdelete()){
                resultBeansSelectList.add(resultBeans.get(i));
            }

        }
        return resultBeansSelectList;
    }
    /**
     * Flags every loaded item for deletion and changes the label and icon to the selected state.
     */
    public void setCancleSelectall() {
        te_selectall.setText("取消全选");
        img_tubiao.setImageResource(R.mipmap.huancun_yixuan);
        isallchecked=true;
        for(NoticeAllBean.BodyBean.ResultBean bean:resultBeans){
            bean.setNoIsdelete(isallchecked);
        }
        noticetwoAdapter.notifyDataSetChanged();
    }
    /**
     * Clears every item's delete flag and puts back the unselected label and icon.
     */
    public void setSelectall() {
        te_selectall.setText("全选");
        img_tubiao.setImageResource(R.drawable.xuanze_weixuanze_quanxuan);
        isallchecked=false;
        for(NoticeAllBean.BodyBean.ResultBean bean:resultBeans){
            bean.setNoIsdelete(isallchecked);
        }
        noticetwoAdapter.notifyDataSetChanged();
    }
    /**
     * 显示dialog
     *
     * @param context
     *
     */
    public void createClearCatchDialog(Context context, String s) {
        /////////设置dialog的大小和内容
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Tapping outside does not close the dialog, but the back key still cancels it.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        //////找子控件进行监听设置
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView te_2 = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView te_3= (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout lin_share_close= (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel= (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok= (RelativeLayout) view.findViewById(R.id.rl_ok);
        // 设置标题
        te_1.setText("是否删除当前所选公告");
        // 点击事件
        lin_share_close.setVisibility(View.GONE);
        te_2.setText("取消");
        te_3.setText("确定");
        // Clicking rl_cancel shows the loading state and sends the delete for ids s. Clicking
        // rl_ok only closes the dialog.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在删除");
                DeleteNotice(s.toString());
                mShareDialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        // Full width and content height; this is applied after the content view is set on the
        // window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * For a first-page reply, a non-empty result replaces the list and shows the edit button. An
     * empty result hides the list and the edit button and shows the empty-state image. For a
     * load-more reply, the result is appended and the load-more spinner stops; an empty page adds
     * nothing.
     */
    @Override
    public void onSuccess(NoticeAllBean.BodyBean o) {
        clearLoading();
        if(1==isRefresh){
            if (o.getResult().size()>0){
                tv_right.setVisibility(View.VISIBLE);
                LogUtils.e("isRefresh","1");
                resultBeans.clear();
                resultBeans.addAll(o.getResult());
                noticetwoAdapter.notifyDataSetChanged();
                xrcyc.refreshComplete();
            }else{
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            }
        }
        if(isRefresh==2){
            LogUtils.e("isRefresh","2");
            xrcyc.loadMoreComplete();
            resultBeans.addAll(o.getResult());
            noticetwoAdapter.notifyDataSetChanged();
        }
    }
}
