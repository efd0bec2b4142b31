/*
 * Shows a course's teacher and course descriptions in two WebViews, from values passed in the
 * arguments. The teacher text is rendered from an HTML string, while the course description value
 * is loaded as a URL in a WebView with JavaScript on. Page script reports back through the
 * JsToAndroid bridge, whose callback decides on the main thread whether the placeholder view is
 * shown.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;

public class SeatWorkFragment extends BaseFragment {


    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_teacher_details)
    WebView tvTeacherDetails;
    @BindView(R.id.re_course_jieshao)
    RelativeLayout reCourseJieshao;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_course_details)
    WebView tvCourseDetails;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.view_line)
    View viewLine;


    private String teacherDescription;
    private String classdescription;
    private int courseId;
    private ImageView img_quesheng;
    private RelativeLayout re_geng;
    Unbinder unbinder;
    @BindView(R.id.relative_no)
    RelativeLayout relativeQuesheng;

    @Override
    public int bindLayout() {
        return R.layout.fragment_seat_work;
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
        Bundle bundle = getArguments();
        courseId = bundle.getInt("courseId", -1);
        teacherDescription = bundle.getString("teacherDescription");
        classdescription = bundle.getString("classdescription");
        // A ceType of 0, which is also the default when the key is absent, hides the course label
        // and the teacher-description WebView.
        if (bundle.getInt("ceType") == 0) {
            tvCourse.setVisibility(View.GONE);
            tvTeacherDetails.setVisibility(View.GONE);
        }
        tvTeacherDetails.getSettings().setDefaultTextEncodingName("utf-8");
        // Renders the description as an HTML string rather than a URL, with no base URL to resolve
        // relative links against.
        tvTeacherDetails.loadDataWithBaseURL(null, teacherDescription, "text/html", "UTF-8", null);
        // Mixed content mode is set only on versions newer than Lollipop; compatibility mode lets
        // an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            tvCourseDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = tvCourseDetails.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        // The app-cache limit is 10 * 1024 * 1024 = 10485760 bytes.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page script reaches this object as JsToAndroid; on API 17 and above only its
        // @JavascriptInterface method is callable.
        tvCourseDetails.addJavascriptInterface(new InJavaScriptLocalObj(),
                "JsToAndroid");
        // classdescription is used as a URL here, unlike teacherDescription, which is rendered as
        // markup.
        tvCourseDetails.loadUrl(classdescription);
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

    /**
     * js调用安卓方法
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void CoursaeDesc(final String text, String  html) {
            // Bridge calls arrive on a WebView background thread, so the view change is posted to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The placeholder shows only when both arguments are null or empty; any
                    // non-empty text or html hides it. The null checks skip the change if the
                    // field has already been cleared.
                    if (TextUtils.isEmpty(text) && TextUtils.isEmpty(html)) {
                        if (relativeQuesheng != null) {
                            relativeQuesheng.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (relativeQuesheng != null) {
                            relativeQuesheng.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}
