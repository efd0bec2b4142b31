/*
 * Lists one course's records with a single request and no paging. initView reads the course id
 * from the arguments, attaches the adapter to the shared list with pull and load-more both off,
 * and calls getClassPVList once. The reply either replaces the list or, when it is empty, swaps
 * the list for the placeholder view. The request's Subscription is kept so onDestroyView can
 * cancel it before unbinding.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.adapter.RecordAdapter;
import com.altebex.main.activity.moduler.course.model.RecordCourseBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordFragment extends BaseFragment {

    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    Unbinder unbinder;
    /**
     * Handed to RecordAdapter by reference and refilled in place.
     */
    List<RecordCourseBean.BodyBean.ResultBean> list = new ArrayList<>();
    private int courseId;
    RecordAdapter recordAdapter;
    private Subscription subscription;

    @Override
    public int bindLayout() {
        return R.layout.fragment_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View mainView) {
        // The course id arrives under the key "qwe", or -1 if missing.
        courseId = getArguments().getInt("qwe", -1);
        String xxx = "initView:courseId ="+courseId;
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        // With both off, the one request from initView is the only load; onResume does not fetch
        // again.
        recyc.setPullRefreshEnabled(false);
        recyc.setLoadingMoreEnabled(false);
        recordAdapter = new RecordAdapter(list, getContext());
        recyc.setAdapter(recordAdapter);
        getClassPVList();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late reply from using views that unbind is about to clear.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getClassPVList() {
        showLoading();
        subscription = ApiRetrofit.getInstance().getApiService()
                .getClassPVList(courseId,ExamAdminApplication.sharedPreferences.readCoid())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程中执行
                .subscribe(new Subscriber<ResultResponse<RecordCourseBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only hides the loading state; the list and placeholder stay as
                        // they were.
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<RecordCourseBean.BodyBean> recordCourseBean) {
                        String str = "onNext: " + recordCourseBean.code;
                        clearLoading();
                        // Any code other than 200 leaves the list untouched, apart from the
                        // loading state cleared above.
                        if (200 == recordCourseBean.code) {
                            List<RecordCourseBean.BodyBean.ResultBean> listBean = recordCourseBean.body.getResult();
                            String size = "onNext: " + listBean.size();
                            // An empty result hides the list and shows the placeholder without
                            // clearing the list.
                            if (listBean.size() > 0) {
                                recyc.setVisibility(View.VISIBLE);
                                relative_no.setVisibility(View.GONE);
                                list.clear();
                                list.addAll(listBean);
                                recordAdapter.notifyDataSetChanged();
                            } else {
                                recyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }
}
