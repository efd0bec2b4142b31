package com.altebex.main.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView inflates bindLayout(), binds the ButterKnife fields,
 * creates mPresenter, then calls initView(view) and doBusiness(getContext()) and returns the view.
 * Clicks on views given `this` as listener arrive in widgetClick.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;

    private LoadingDialog mLoadingDialog;

    protected abstract P createPresenter();

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void doBusiness(Context mContext);

    public abstract void widgetClick(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        initView(view);
        doBusiness(getContext());
        return view;
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    public void onDestroyView() {
        clearLoading();
        // The view's requests end with it; onCreateView makes a new presenter for the next view.
        if (mPresenter != null && mPresenter.mCompositeSubscription != null) {
            mPresenter.mCompositeSubscription.clear();
        }
        super.onDestroyView();
    }

    /**
     * Shows the loading dialog (a spinner) over the host screen.
     */
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void clearLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
