package com.altebex.main.activity.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.audioLive.utils.InjectUtils;
import com.altebex.main.activity.manager.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the content (bindView(), or the bindLayout() layout when
 * that is null), binds the ButterKnife fields, sets mContext and mPresenter, then calls initView,
 * setListener and initDataAfter in that order. Clicks on views given `this` as listener arrive in
 * widgetClick. The screen is kept in ActivityManager from onCreate to onDestroy; a screen with
 * {@code @Subscribe} methods is registered on EventBus for the same time.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clicks closer together than this are not allowed by isFastDoubleClick.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    protected String TAG = getClass().getSimpleName();
    protected Activity mContext;
    protected P mPresenter;

    private View mContextView;
    private LoadingDialog mLoadingDialog;
    private long mLastClickTime;
    private boolean mAllowFullScreen;
    private boolean mOnlyShowStatusBar;

    protected abstract P createPresenter();

    public abstract int bindLayout();

    public abstract View bindView();

    public abstract void initView(View view);

    public abstract void initDataAfter();

    public abstract void widgetClick(View v);

    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContextView = bindView();
        if (mContextView == null) {
            setContentView(bindLayout());
            mContextView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } else {
            setContentView(mContextView);
        }
        ButterKnife.bind(this);
        // fields marked @Autowired (audioLive.annotation) take the extras the screen was started with
        InjectUtils.injectAutowired(this);
        mContext = this;
        mPresenter = createPresenter();
        ActivityManager.getInstance().pushActivity(this);
        // EventBus throws for a class without @Subscribe methods and for a second register
        if (hasSubscribeMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(mContextView);
        setListener();
        initDataAfter();
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    @Override
    protected void onDestroy() {
        clearLoading();
        ActivityManager.getInstance().removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean hasSubscribeMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the loading dialog with the text (an empty text shows the spinner alone); a dialog
     * already showing only changes its text.
     */
    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void clearLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * true when the click is allowed: the last allowed click was at least MIN_CLICK_DELAY_TIME ago.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * Only recorded; the status bar itself is set up by ImmersionBarUtil.
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        this.mAllowFullScreen = allowFullScreen;
    }

    /**
     * Only recorded; the status bar itself is set up by ImmersionBarUtil.
     */
    public void setOnlyShowStatusBar(boolean onlyShowStatusBar) {
        this.mOnlyShowStatusBar = onlyShowStatusBar;
    }

    /**
     * Dark status bar icons for true, the default light ones for false (from API 23).
     */
    public void changeStatusBarTextColor(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Gives the status bar and the toolbar the colour; a bottom view, when given, colours the
     * navigation bar too.
     */
    public void setOrChangeTranslucentColor(Toolbar toolbar, View bottomNavigationBar, int translucentPrimaryColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(translucentPrimaryColor);
            if (bottomNavigationBar != null) {
                getWindow().setNavigationBarColor(translucentPrimaryColor);
            }
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(translucentPrimaryColor);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findId(int id) {
        return (T) findViewById(id);
    }
}
