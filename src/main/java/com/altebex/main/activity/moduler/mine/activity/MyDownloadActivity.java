/*
 * Sets up a screen that loads the course records stored for the current user from the course
 * database and switches the status bar to dark text over a light background. Pressing back closes
 * it.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class MyDownloadActivity extends BaseActivity{
    private List<Fragment> fragmentlist=new ArrayList<>();
    private List<CourseDBBean> listInFoBean=new ArrayList<>();
    private List<String> strlist=new ArrayList<>();
    private int flag=1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Acts only on API levels above M and leaves older devices unchanged. setSystemUiVisibility
     * replaces the whole flag set, so passing false clears the light-status-bar flag along with
     * any other flags set earlier.
     */
    private void changeStatusBarTextColor(boolean bDark) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (bDark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_my_download;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        x.view().inject(this);
        // The user id comes from the application's shared preferences. The query result replaces
        // the list field instead of being added to it.
        listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
        // true gives dark status-bar icons, which suit a light toolbar.
        changeStatusBarTextColor(true);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }
    @Override
    public void widgetClick(View view) {
        view.getId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen. Returning true consumes it, so the default back handling
        // never runs here. Every other key goes to the superclass.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                return  true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
