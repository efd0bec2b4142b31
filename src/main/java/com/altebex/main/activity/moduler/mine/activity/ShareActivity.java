/*
 * Shows an invitation page with the join-day count and invite code, both read from the app's
 * shared preferences. A hidden share panel opens from the submit view. Tapping the background or
 * the panel closes it, and back closes it before it closes the screen. Choosing WeChat or Moments
 * sends a Umeng web share. That share links to a page built from the invite code and the company
 * id, with a thumbnail, title and the member's name in the description. The @BindView fields must
 * be filled by ShareActivity_ViewBinding before initView reads them.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseActivity {
    private TextView title;
    private LinearLayout iv_back;
    @BindView(R.id.share_days) TextView share_days;
    @BindView(R.id.share_code) TextView share_code;
    @BindView(R.id.share_submit) TextView share_submit;
    @BindView(R.id.share_ll) LinearLayout share_ll;
    @BindView(R.id.share_wx) LinearLayout share_wx;
    @BindView(R.id.share_pyq) LinearLayout share_pyq;
    @BindView(R.id.relativeScrollchild) RelativeLayout relativeScrollchild;

    /**
     * Kept as a field because getShareUrl reads it when a share starts.
     */
    String invitor;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_share;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar titleTextView = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        titleTextView.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title =  (TextView) titleTextView.findViewById(R.id.te_title);
        iv_back =  (LinearLayout) titleTextView.findViewById(R.id.imageview_finish_list);
        title.setText("活动详情");
        String days = ExamAdminApplication.sharedPreferences.readJOINDAYS();
         invitor = ExamAdminApplication.sharedPreferences.readINVITOR();
        String s = "initView:" + invitor;
        share_code.setText(invitor);
        share_days.setText(days+"天");
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        share_submit.setOnClickListener(this);
        share_ll.setOnClickListener(this);
        share_wx.setOnClickListener(this);
        share_pyq.setOnClickListener(this);
        relativeScrollchild.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.imageview_finish_list:
                // isShown is true only when the panel and all its ancestors are visible.
                if (share_ll.isShown()){
                    share_ll.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.share_submit:
                share_ll.setVisibility(View.VISIBLE);
                break;
            // Tapping outside the options, or the panel itself, dismisses the panel.
            case R.id.relativeScrollchild:
                share_ll.setVisibility(View.GONE);
                break;
            case R.id.share_ll:
                share_ll.setVisibility(View.GONE);
                break;
            case R.id.share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_pyq:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    public String getShareUrl(){
        // Appends the invite code as a path segment and the company id as a "coid" query value;
        // invite code "ABC" and coid "7" give ".../index/ABC?coid=7".
        return "https://company.example/co_backstage/h5/share/index/"+invitor+"?coid="+ExamAdminApplication.sharedPreferences.readCoid();
    }
    public void share(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(ShareActivity.this, R.mipmap.shareicon);
        // Selects scaling as the compression style for the thumbnail image.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb  web = new UMWeb(getShareUrl());
        web.setTitle("企业知识管理，我选择学程宝");//标题
        // Puts the member name from preferences at the start of the fixed description text.
        web.setDescription(ExamAdminApplication.sharedPreferences.readMEMBERNAME()+"邀请您，免费使用学程宝知识管理，学习赋能系统，高效管理，一键注册。");
        web.setThumb(image);
        // Only onResult acts, hiding the panel after a share completes; start, error and cancel
        // leave the panel open.
        new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                share_ll.setVisibility(View.GONE);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }
}
