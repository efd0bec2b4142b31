/*
 * Connects a CsMineFragment to the views of its inflated layout and routes clicks on thirteen of
 * those views to the fragment's widgetClick. The constructor looks up each id under source, casts
 * it to the field's declared type and stores it on the fragment. For each clickable view it also
 * keeps its own reference, so unbind can later detach the listener. unbind reverses both steps and
 * may run only once per binding, after which the fragment holds no view references from this
 * layout.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.altebex.main.activity.R;

public class CsMineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind is
     * detected.
     */
    private CsMineFragment target;

    /**
     * Raw references to each clickable view. They are kept apart from the fragment's fields so
     * listeners can still be removed after those fields are cleared. relative_history has no
     * fragment field, so its reference here is the only way to reach it.
     */
    private View relativeMineView;
    private View relativeCompanyView;
    private View relativeQuestionView;
    private View relativeRankView;
    private View relativeCacheView;
    private View relativeOrderView;
    private View rlHelpView;
    private View rlFeedbackView;
    private View relativeSettingView;
    private View tvSwitchView;
    private View relativeInviteView;
    private View imgHeadView;
    private View relativeHistoryView;

    /**
     * Every lookup is required. If source lacks the id, ButterKnife fails with a message built
     * from the quoted description, naming the field or method that needed it. A mismatch between
     * the layout's view class and the cast class also fails here, not at first use.
     */
    @UiThread
    public CsMineFragment_ViewBinding(final CsMineFragment target, View source) {
        this.target = target;

        target.tvTodayStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_today_studyTime, "field 'tvTodayStudyTime'", TextView.class);
        target.tvTodayRank = Utils.findRequiredViewAsType(source, R.id.tv_today_rank, "field 'tvTodayRank'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
        // Scratch variable reused for each clickable view: the untyped View is saved for unbind
        // while the fragment field gets the cast copy.
        View view;
        view = Utils.findRequiredView(source, R.id.relative_mine, "field 'relativeMine' and method 'widgetClick'");
        target.relativeMine = Utils.castView(view, R.id.relative_mine, "field 'relativeMine'", RelativeLayout.class);
        relativeMineView = view;
        // The anonymous listener captures the constructor's final target, not this.target, so it
        // keeps the fragment reachable until unbind removes it. ButterKnife's
        // DebouncingOnClickListener shares one enabled flag across all its instances. A second
        // click on any bound view before the main thread handles its next message is therefore
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_company, "field 'relativeCompany' and method 'widgetClick'");
        target.relativeCompany = Utils.castView(view, R.id.relative_company, "field 'relativeCompany'", RelativeLayout.class);
        relativeCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // Bound as a plain View, with no click handling and no saved reference.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        view = Utils.findRequiredView(source, R.id.relative_question, "field 'relativeQuestion' and method 'widgetClick'");
        target.relativeQuestion = Utils.castView(view, R.id.relative_question, "field 'relativeQuestion'", RelativeLayout.class);
        relativeQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // Each block below repeats the same four steps: find the view, cast it into the fragment
        // field, save the raw view, and attach a listener that forwards to widgetClick.
        view = Utils.findRequiredView(source, R.id.relative_rank, "field 'relativeRank' and method 'widgetClick'");
        target.relativeRank = Utils.castView(view, R.id.relative_rank, "field 'relativeRank'", RelativeLayout.class);
        relativeRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_cache, "field 'relativeCache' and method 'widgetClick'");
        target.relativeCache = Utils.castView(view, R.id.relative_cache, "field 'relativeCache'", RelativeLayout.class);
        relativeCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_order, "field 'relativeOrder' and method 'widgetClick'");
        target.relativeOrder = Utils.castView(view, R.id.relative_order, "field 'relativeOrder'", RelativeLayout.class);
        relativeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'widgetClick'");
        target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        rlHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'widgetClick'");
        target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
        rlFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_setting, "field 'relativeSetting' and method 'widgetClick'");
        target.relativeSetting = Utils.castView(view, R.id.relative_setting, "field 'relativeSetting'", RelativeLayout.class);
        relativeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // tv_switch is cast to TextView rather than RelativeLayout, so the class here differs from
        // the surrounding rows.
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'widgetClick'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_invite, "field 'relativeInvite' and method 'widgetClick'");
        target.relativeInvite = Utils.castView(view, R.id.relative_invite, "field 'relativeInvite'", RelativeLayout.class);
        relativeInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.viewInvite = Utils.findRequiredView(source, R.id.view_invite, "field 'viewInvite'");
        // The img_head id fills the field mSimpleDraweeView, typed as Fresco's SimpleDraweeView; a
        // layout with another view class at this id fails the cast.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'mSimpleDraweeView' and method 'widgetClick'");
        target.mSimpleDraweeView = Utils.castView(view, R.id.img_head, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlTopone = Utils.findRequiredViewAsType(source, R.id.rl_topone, "field 'rlTopone'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlTopWai = Utils.findRequiredViewAsType(source, R.id.rl_top_wai, "field 'rlTopWai'", RelativeLayout.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // Bound for clicks only. The description names just the method, so no fragment field is
        // set and relativeHistoryView is the sole reference.
        view = Utils.findRequiredView(source, R.id.relative_history, "method 'widgetClick'");
        relativeHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CsMineFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops referring to the fragment; the local copy serves the
        // rest of the method.
        this.target = null;

        // Nulls every view field the constructor set, so the fragment keeps nothing from a layout
        // that is being discarded. Fragment code reading these fields afterwards gets null.
        target.tvTodayStudyTime = null;
        target.tvTodayRank = null;
        target.chart = null;
        target.relativeMine = null;
        target.relativeCompany = null;
        target.view_line = null;
        target.relativeQuestion = null;
        target.relativeRank = null;
        target.relativeCache = null;
        target.relativeOrder = null;
        target.rlHelp = null;
        target.rlFeedback = null;
        target.relativeSetting = null;
        target.tvSwitch = null;
        target.relativeInvite = null;
        target.viewInvite = null;
        target.mSimpleDraweeView = null;
        target.tvName = null;
        target.rlTopone = null;
        target.rlTop = null;
        target.rlTopWai = null;
        target.tvCompany = null;

        // Listeners are detached through the saved raw views, since the fragment fields were just
        // nulled and relative_history never had one. Each removal also drops an anonymous listener
        // that still referred to the fragment.
        relativeMineView.setOnClickListener(null);
        relativeMineView = null;
        relativeCompanyView.setOnClickListener(null);
        relativeCompanyView = null;
        relativeQuestionView.setOnClickListener(null);
        relativeQuestionView = null;
        relativeRankView.setOnClickListener(null);
        relativeRankView = null;
        relativeCacheView.setOnClickListener(null);
        relativeCacheView = null;
        relativeOrderView.setOnClickListener(null);
        relativeOrderView = null;
        rlHelpView.setOnClickListener(null);
        rlHelpView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        relativeSettingView.setOnClickListener(null);
        relativeSettingView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        relativeInviteView.setOnClickListener(null);
        relativeInviteView = null;
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        relativeHistoryView.setOnClickListener(null);
        relativeHistoryView = null;
    }
}
