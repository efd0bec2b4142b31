/*
 * Shows the member's notices as a paged list. It first renders the cached first page, then asks
 * the presenter for fresh data and rebuilds the list only when the reply's string form differs
 * from the cached copy. pageIndex is shared state: pull-to-refresh, load-more, errors and onResume
 * all change it, and every request and cache key uses its current value. Only a first page is
 * written to the cache, through the @Cache-annotated CacheAllNotice.
 */
package com.altebex.main.activity.moduler.study.inform;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.common.utils.ArmsCache;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知页面
 */
public class InFormActivity extends BaseActivity<NotifiPresenter> implements InotifiView {

    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Backing list handed to NotifiAdapter. It is changed in place and never replaced, so the
     * adapter keeps seeing its contents.
     */
    List<NoticeAllBean.BodyBean.ResultBean> resultBeans = new ArrayList<>();
    private NotifiAdapter noticetwoAdapter;
    /**
     * 1-based page number. Load-more raises it before requesting, onError lowers it back, and
     * refresh and onResume reset it to 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    @Override
    public int bindLayout() {
        return R.layout.activity_in_form;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.lvv)
                .init();
        resultBeans.clear();
        showLoading("");
        //先显示缓存中的数据，再加载最新的数据
        GetCacheAllNotice();
        mPresenter.getAllNotice(MainActivity.coid,MainActivity.memberId,pageIndex,pageSize);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    protected NotifiPresenter createPresenter() {
        return new NotifiPresenter(this);
    }

    @Override
    public void onSuccess(final NoticeAllBean.BodyBean response) {
        clearLoading();

        // For coid 3, memberId 7 and page 1 the key is
        // CacheAllNotice(coid=3|memberId=7|pageIndex=1). It must match the key GetCacheAllNotice
        // builds. Since only page 1 is ever stored, a later page finds nothing here and always
        // counts as changed.
        String key = "CacheAllNotice(coid=" + MainActivity.coid + "|memberId="+ MainActivity.memberId +"|pageIndex=" + pageIndex + ")";

        NoticeAllBean.BodyBean  TakeLookquestionbean = (NoticeAllBean.BodyBean) ArmsCache.get(this).getAsObject(key);
        // The two placeholders differ from each other, so a missing cache entry or a null response
        // never compares as equal and the update goes ahead.
        String s = "s";
        if (TakeLookquestionbean!=null){
            s=TakeLookquestionbean.toString();
        }
        String ss = "ss";
        if (response !=null){
            ss= response.toString();
        }
        //比较缓存中的数据和最新的数据是否相同
        Observable.just(s)
                .contains(ss)
                .subscribe(new Consumer<Boolean>() {
                    // equals is true only when s equals ss, because contains on a one-item
                    // Observable is a plain string equality check. With no scheduler given, this
                    // consumer runs at once on the calling thread.
                    @Override
                    public void accept(Boolean equals) throws Exception {
//                相等就不更新数据了
                        if (!equals) {
                            xrecyclerview.loadMoreComplete();
                            AllNotice(response);
//                    显示的是第一页才把数据添加到缓存中
                            if (pageIndex == 1) {
                                CacheAllNotice(response, MainActivity.coid, MainActivity.memberId,pageIndex);
                            }
                        } else {
                            // The data is unchanged, so only the load-more footer is stopped.
                            xrecyclerview.loadMoreComplete();
                        }
                    }
                });

    }

    @Override
    public void onError(int code) {
        clearLoading();
        // Undoes the increment made by onLoadMore. A failed page 3 request leaves pageIndex at 2,
        // so the next load-more asks for page 3 again. A first-page failure only hides the loading
        // view.
        if (pageIndex > 1) {
            pageIndex--;
            xrecyclerview.loadMoreComplete();
        }
    }

    /**
     * Page 1 replaces the list and builds a new adapter, while later pages append to the list.
     * Both cached bodies from GetCacheAllNotice and network bodies from onSuccess arrive here.
     */
    public void AllNotice(final NoticeAllBean.BodyBean response){

        if (pageIndex == 1) resultBeans.clear();
        if (response != null) {
            xrecyclerview.loadMoreComplete();
            if (pageIndex==1){
                final List<NoticeAllBean.BodyBean.ResultBean> result = response.getResult();
                // getResult() must be non-null here. An empty first page hides the list and shows
                // the img_quesheng image instead.
                if (result.size()>0){
                    imgQuesheng.setVisibility(View.GONE);
                    xrecyclerview.setVisibility(View.VISIBLE);
                    resultBeans.clear();
                    resultBeans.addAll(result);
//            判断是否还有更多数据
                    if (response.getResult().size() < pageSize) {
                        // A page shorter than pageSize, such as 7 items of 10, is taken as the
                        // last one and load-more is switched off. A full page of exactly 10 leaves
                        // load-more on.
                        xrecyclerview.setFootViewText("拼命加载中", "");
                        xrecyclerview.setNoMore(true);
                    }
                        // Each non-empty first page installs a new adapter, which also registers
                        // the refresh and item listeners again.
                        setRecyclerViewadapter();
                }else{
                    imgQuesheng.setVisibility(View.VISIBLE);
                    xrecyclerview.setVisibility(View.GONE);
                }
            }else {
                if (response.getResult().size() > 0 && response != null) {
                    List<NoticeAllBean.BodyBean.ResultBean> result = response.getResult();
                    resultBeans.addAll(result);
                    if (response.getResult().size() < pageSize) {
                        xrecyclerview.setFootViewText("拼命加载中", "");
                        xrecyclerview.setNoMore(true);
                    }  //设置没有更过数据
                } else {
                    // An empty later page only stops the footer and does not set no-more, so a
                    // further scroll asks for the next page again.
                    xrecyclerview.loadMoreComplete();
                }
                if (noticetwoAdapter == null) {
                    setRecyclerViewadapter();
                } else {
                    noticetwoAdapter.notifyDataSetChanged();
                }
            }

        }	else {
            // A null body shows the empty image, whatever page was requested.
            imgQuesheng.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置RecyclerView的适配器
     */
    private void setRecyclerViewadapter() {

        // Every call creates a new NotifiAdapter over the same resultBeans list and replaces the
        // loading listener.
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        //设置下拉刷新和上拉加载的效果
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        xrecyclerview.setFootViewText("拼命加载中", "");

        noticetwoAdapter = new NotifiAdapter(resultBeans, this);
        xrecyclerview.setAdapter(noticetwoAdapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                pageIndex = 1;
                mPresenter.getAllNotice(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
                // The refresh indicator is stopped right after the request is sent, not when its
                // reply arrives.
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                pageIndex++;
                mPresenter.getAllNotice(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
            }
        });

        noticetwoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The clicked row arrives as Object and is cast back. Its noId goes under "noid",
                // which NotifiDetailsActivity reads with -1 as the default.
                NoticeAllBean.BodyBean.ResultBean resultBean = (NoticeAllBean.BodyBean.ResultBean) data;

                    Intent intent = new Intent(InFormActivity.this.mContext, NotifiDetailsActivity.class);
                    intent.putExtra("noid",resultBean.getNoId());
                    startActivity(intent);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts again from page 1, where more pages can follow: shows the cached first page,
        // then requests it again.
        pageIndex = 1;
        xrecyclerview.setNoMore(false);
        GetCacheAllNotice();
        mPresenter.getAllNotice(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
    }

    //返回值由切面缓存，缓存键与GetCacheAllNotice中读取的键一致
    @Cache
    public Object CacheAllNotice(NoticeAllBean.BodyBean bodyBean, int coid, int memberId, int pageIndex) {
        return bodyBean;
    }

    /**
     * Reads the cached body for the current pageIndex and renders it through AllNotice as if it
     * were a reply. With nothing cached it does nothing, and the loading view stays until the
     * network reply arrives.
     */
    public void GetCacheAllNotice(){
        String key = "CacheAllNotice(coid=" + MainActivity.coid + "|memberId="+ MainActivity.memberId + "|pageIndex="
                + pageIndex + ")";

        NoticeAllBean.BodyBean  allQuestionbean = (NoticeAllBean.BodyBean) ArmsCache.get(this).getAsObject(key);
        if (allQuestionbean!=null){

            AllNotice(allQuestionbean);
        }

    }


}
