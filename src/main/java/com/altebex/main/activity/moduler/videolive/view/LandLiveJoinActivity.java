/*
 * Shows the online and offline users of one live audio item as two tabs. Here the presenter is not
 * used for this: initView builds the request address itself, and OnAndOffLineUsers fetches it
 * through Retrofit and RxJava. The response refills two static user lists and the tab titles, then
 * two fragments are wired into the pager and tab bar. The presenter callbacks onSuccess and
 * onError do nothing in this class. The close icon ends the screen.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.moduler.videolive.IView.IJoinStateView;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.videolive.fagment.LandJoinFragment;
import com.altebex.main.activity.moduler.videolive.fagment.LandNoJoinFragment;
import com.altebex.main.activity.moduler.videolive.presenter.JoinStatePresenter;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LandLiveJoinActivity extends BaseActivity<JoinStatePresenter> implements IJoinStateView {
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout_read)
    XTabLayout tablayoutRead;
    /**
     * Static and overwritten by each new instance; it is null if the intent has no "audioId"
     * extra.
     */
    public static String audioId;
    /**
     * Must stay index-aligned with mTabItems, since the adapter counts titles but returns
     * fragments.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTabItems = new ArrayList<>();
    /**
     * Static, so other classes can read the latest user lists without this activity. These lists
     * outlive any one instance.
     */
    public static List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> offlineList = new ArrayList<>();
    public static List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> OnlineList = new ArrayList<>();
    /**
     * Appends the audio id straight to url, so url must end with its separator: an id of "42"
     * turns the route ending into ".../getOnAndOffLineUsers/42".
     */
    private void OnAndOffLineUsers(String url, String audioid) {
        String urls = url + audioid;
        // The call runs on an IO thread and its results come back on the main thread, which onNext
        // needs because it changes views.
        ApiRetrofit.getInstance().getApiService().getOnAndOffLineUsers(urls).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<LivePersonBean.BodyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String str = e.toString() + "==";

            }

            @Override
            public void onNext(ResultResponse<LivePersonBean.BodyBean> response) {
                String str = "" + response.body + "==";
                String message = response.code + "==";

                // The first title counts the offline list and the second counts the online list: 6
                // offline and 2 online users give "未参与(6)" and "已参与(2)".
                mTabItems.add("未参与" + "(" + response.body.getResult().getOfflinelist().size() + ")");
                mTabItems.add("已参与" + "(" + response.body.getResult().getOnlinelist().size() + ")");
                // Cleared before they are refilled, so the static lists hold only this response's
                // users and not those left by an earlier screen.
                OnlineList.clear();
                offlineList.clear();
                OnlineList.addAll(response.body.getResult().getOnlinelist());
                offlineList.addAll(response.body.getResult().getOfflinelist());
                tabFragments.add(new LandJoinFragment());
                tabFragments.add(new LandNoJoinFragment());
                // Two titles and two fragments were added just above, so count and pages line up.
                viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public
                    Fragment getItem(int position) {
                        return tabFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mTabItems.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return mTabItems.get(position);
                    }
                });
                tablayoutRead.setxTabDisplayNum(2);
                // Tabs read their labels from the adapter, so the adapter must already be set.
                tablayoutRead.setupWithViewPager(viewpager);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_join;
    }

    @Override
    protected JoinStatePresenter createPresenter() {
        return new JoinStatePresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        audioId =  getIntent().getStringExtra("audioId");
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // The base address comes from the "backend.url" system property, with a fixed default when
        // the property is unset. The route ends in a slash so the id can be appended.
        String url = System.getProperty("backend.url", "https://api.example/") + "co_api/live/getOnAndOffLineUsers/";
        OnAndOffLineUsers(url,audioId);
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
    public void onSuccess(JoinBean data) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void initDataAfter() {

    }
}
