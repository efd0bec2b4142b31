/*
 * Turns Fragment lifecycle callbacks into a visible/invisible stream without repeats, for
 * subclasses that supply one presenter and one layout. onCreate asks the subclass for its
 * presenter. onCreateView inflates the layout, binds views with ButterKnife, runs initView and
 * sends the first visible event if the fragment is already shown. After that, onHiddenChanged,
 * setUserVisibleHint, onPause and onResume all go through dispatchUserVisibleHint, which keeps
 * currentVisibleState and passes on only real changes. onDestroyView unbinds the views and re-arms
 * the first-visible callback.
 */
package com.altebex.main.activity.moduler.live.videolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.base.BasePresenter;

/**
 * Base fragment that merges hidden-state changes, ViewPager visibility hints and pause/resume into
 * one visible/invisible event stream, plus a first-visible callback once for each created view.
 */
public abstract class LazyFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener {
    private static final String TAG = "LazyFragment";
    private Unbinder mUnbinder;

    protected T mPresenter;
    /**
     * 当前 Fragment 的 View
     */
    protected View rootView  =null;
    /**
     * view是否创建成功
     */
    boolean isViewCreated = false;

    /**
     * 是否是第一次可见
     */
    boolean mIsFirstVisible = true;

    /**
     * 当前是否用户可见
     */
    boolean currentVisibleState = false;


    /**
     * Called once from onCreate, before any view exists, so subclasses must not touch views while
     * building the presenter.
     */
    protected abstract T createPresenter();

    protected   abstract void onFragmentFirstVisible();

    protected   abstract int bindLayout();

    protected   abstract void initView(View view);

    /**
     * 不可见时调用
     */
    protected void onFragmentPause() {
    }

    /**
     * 可见时调用
     */
    protected void onFragmentResume() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = createPresenter();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives onDestroyView, so a re-created view reuses the same inflated tree and
        // bindLayout is read only the first time; ButterKnife binding and initView still run on
        // every onCreateView.
        if (rootView == null) {
            rootView = inflater.inflate(bindLayout(), container, false);
        }

        /**
         * 绑定
         */
        mUnbinder = ButterKnife.bind(LazyFragment.this, rootView);
        initView(rootView);
        isViewCreated = true;
        /**
         * 如果 Fragment 可见进行分发 Fragment 可见事件
         */
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
        return rootView;
    }

    /**
     * 分发可见状态事件，状态未变化时不分发
     */
    private void dispatchUserVisibleHint(boolean visible) {
        if (currentVisibleState == visible) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            //当前用户可见的时候，首次可见先分发onFragmentFirstVisible()，再分发onFragmentResume()。
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * 当View被销毁的时候，重置创建状态，且重新视为首次可见
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // currentVisibleState is left as it is, so if the view was visible when destroyed, the
        // next onCreateView finds the state already true and dispatches nothing, including the
        // re-armed first-visible callback.
        mUnbinder.unbind();
        isViewCreated = false;
        mIsFirstVisible = true;
    }

    /**
     * 隐藏状态变化时分发可见或不可见事件
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 当前fragment 从前台稍到后台，不可见
     */
    @Override
    public void onPause() {
        super.onPause();
        /**
         * 当前可见时分发不可见事件
         */
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 当前fragment 从后台顶到前台，用户可见
     */
    @Override
    public void onResume() {
        super.onResume();
        // Until the first visible event has fired, onCreateView or setUserVisibleHint owns that
        // dispatch; afterwards, returning from the background re-sends visible only for a page
        // that is not hidden and is the current hinted page.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    /**
     * 设置 Fragment 可见或者不可见- 上下切换 ViewPager 中使用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is only stored by super; onCreateView reads
        // it later through getUserVisibleHint.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }



}
