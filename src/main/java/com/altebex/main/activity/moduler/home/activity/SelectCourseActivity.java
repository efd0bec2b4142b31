/*
 * Shows a fixed grid of eight course categories and submits the user's picks to the server. The
 * presenter saves them and calls back into onError or onSelectSuccess. Picked ids go into
 * selectIdList through ChangeListData, with selectcount counting them. buttonState turns that
 * count into the confirm button's look. The button's text doubles as a flag: empty text means
 * nothing is picked or a save is running, so a tap only shows a prompt. A successful save marks
 * the category as chosen, opens MainActivity and removes this screen from ActivityManager.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.adapter.SelectCourseAdapter;
import com.altebex.main.activity.moduler.home.model.SelectCourseBean;
import com.altebex.main.activity.moduler.home.presenter.SelectCoursePresenter;
import com.altebex.main.activity.moduler.home.view.ISelectCourseView;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/*
*选择课程
* */
public class SelectCourseActivity extends BaseActivity<SelectCoursePresenter> implements ISelectCourseView, CustomAdapt {

    private SelectCourseAdapter selectCourseAdapter;
    /**
     * Holds the eight fixed course entries. initView clears it first so running initView again
     * does not add a second set.
     */
    List<SelectCourseBean> resultBeanList = new ArrayList<>();
    /**
     * Selected course ids in the order they were picked. Its string form becomes the
     * comma-separated value sent to the server.
     */
    List<Integer> selectIdList = new ArrayList<>();
    /**
     * Counts the ids in selectIdList. buttonState reads it to decide between the enabled and
     * disabled button.
     */
    private int selectcount = 0;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.but_select)
    TextView butSelect;


    @Override
    protected SelectCoursePresenter createPresenter() {
        return new SelectCoursePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_course;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Clearing before adding keeps exactly eight entries even if the view is set up more than
        // once.
        resultBeanList.clear();
        progressBar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // Each entry starts unselected and gets a course id from 1 to 8 in display order. These
        // ids are what the server receives.
        SelectCourseBean selectCourseBean = new SelectCourseBean();
        selectCourseBean.setImgResour(R.mipmap.lx_tuiguang);
        selectCourseBean.setTitleName("营销推广");
        selectCourseBean.setSelect(false);
        selectCourseBean.setSelectCourseid(1);
        resultBeanList.add(selectCourseBean);

        SelectCourseBean selectCourseBean1 = new SelectCourseBean();
        selectCourseBean1.setImgResour(R.mipmap.lx_chengjiao);
        selectCourseBean1.setTitleName("销售成交");
        selectCourseBean1.setSelect(false);
        selectCourseBean1.setSelectCourseid(2);
        resultBeanList.add(selectCourseBean1);

        SelectCourseBean selectCourseBean2 = new SelectCourseBean();
        selectCourseBean2.setImgResour(R.mipmap.lx_bangong);
        selectCourseBean2.setTitleName("办公工具");
        selectCourseBean2.setSelect(false);
        selectCourseBean2.setSelectCourseid(3);
        resultBeanList.add(selectCourseBean2);

        SelectCourseBean selectCourseBean3 = new SelectCourseBean();
        selectCourseBean3.setImgResour(R.mipmap.lx_goutong);
        selectCourseBean3.setTitleName("沟通谈判");
        selectCourseBean3.setSelect(false);
        selectCourseBean3.setSelectCourseid(4);
        resultBeanList.add(selectCourseBean3);

        SelectCourseBean selectCourseBean4 = new SelectCourseBean();
        selectCourseBean4.setImgResour(R.mipmap.lx_renli);
        selectCourseBean4.setTitleName("人力资源");
        selectCourseBean4.setSelect(false);
        selectCourseBean4.setSelectCourseid(5);
        resultBeanList.add(selectCourseBean4);

        SelectCourseBean selectCourseBean5 = new SelectCourseBean();
        selectCourseBean5.setImgResour(R.mipmap.lx_caiwu);
        selectCourseBean5.setTitleName("财务管理");
        selectCourseBean5.setSelect(false);
        selectCourseBean5.setSelectCourseid(6);
        resultBeanList.add(selectCourseBean5);

        SelectCourseBean selectCourseBean6 = new SelectCourseBean();
        selectCourseBean6.setImgResour(R.mipmap.lx_siwei);
        selectCourseBean6.setTitleName("职场思维");
        selectCourseBean6.setSelect(false);
        selectCourseBean6.setSelectCourseid(7);
        resultBeanList.add(selectCourseBean6);

        SelectCourseBean selectCourseBean7 = new SelectCourseBean();
        selectCourseBean7.setImgResour(R.mipmap.lx_zhiye);
        selectCourseBean7.setTitleName("职业规划");
        selectCourseBean7.setSelect(false);
        selectCourseBean7.setSelectCourseid(8);
        resultBeanList.add(selectCourseBean7);

        selectCourseAdapter = new SelectCourseAdapter(resultBeanList, this);

        // Two columns. Pull-to-refresh and load-more are turned off because the list is fixed and
        // local.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setAdapter(selectCourseAdapter);

        selectCourseAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter handles the toggle at this position.
                selectCourseAdapter.refresh(position);
            }
        });

        butSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty button text means either nothing is selected or a save is already in
                // flight. Either way the tap only shows a prompt instead of sending.
                if (butSelect.getText().length() > 0) {
                    // The list's toString gives e.g. "[1, 3]"; cutting off the first and last
                    // characters yields "1, 3", which is sent with the company id and member id
                    // read from shared preferences.
                    String temp = "" + selectIdList.toString();
                    String choose = temp.substring(1, (temp.toString().length()-1));
                    mPresenter.saveCourseCollect(ExamAdminApplication.sharedPreferences.readCoid(),ExamAdminApplication.sharedPreferences.readMemberId(), choose);
                    progressBar.setVisibility(View.VISIBLE);
                    // Clearing the text blocks a second submission until onError or a failed
                    // onSelectSuccess puts the label back.
                    butSelect.setText("");
                } else {
                    ToastUtils.showToast(mContext, "请点击选择类型");
                }
            }
        });
    }


    /*
     * 按钮状态改变
     * */
    private void buttonState() {
        // A count of zero or less shows the inactive background with empty text; any positive
        // count shows the active background and the confirm label.
        if (selectcount <= 0) {
            butSelect.setBackgroundResource(R.mipmap.lx_xuanze_b);
            butSelect.setText("");
        } else {
            butSelect.setBackgroundResource(R.mipmap.lx_xuanze_a);
            butSelect.setText("确定选择");
        }
    }

    /*
     * 数据更改
     * */
    public void ChangeListData(boolean isSelector, int classifyId) {

        // When isSelector is true the id is removed and the count drops; when false the id is
        // appended and the count rises. The button is refreshed either way.
        if (isSelector) {
            // The empty check keeps the counter from going below the list size when there is
            // nothing to remove.
            if (!selectIdList.isEmpty()) {
                selectIdList.remove((Integer) classifyId);
                selectcount--;
            }
        } else {
            selectIdList.add(classifyId);
            selectcount++;

        }
        buttonState();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initDataAfter() {

    }

    /**
     * A failed save hides the progress bar and restores the label so the user can try again.
     */
    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
        butSelect.setText("确定选择");
    }

    @Override
    public void onSelectSuccess(TskResultIntBean taskContentBean) {
        if (taskContentBean != null) {
            // Only a result of 1 counts as success. Any other result, or a null bean, restores the
            // button just as onError does.
            if (taskContentBean.getResult() == 1) {
                // Storing "1" makes SplashActivity skip this screen on later launches, since it
                // opens it only when the stored value is "0".
                ExamAdminApplication.sharedPreferences.saveChooseCategory("1");
                startActivity(new Intent(SelectCourseActivity.this, MainActivity.class));
                ActivityManager.getInstance().popActivity(SelectCourseActivity.class);
            } else{
                progressBar.setVisibility(View.GONE);
                butSelect.setText("确定选择");
            }
        }else{
            progressBar.setVisibility(View.GONE);
            butSelect.setText("确定选择");
        }
    }

    /**
     * Returning false together with 667 makes the AutoSize library scale layouts by screen height,
     * against a design height of 667dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

}
