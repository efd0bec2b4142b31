/*
 * Connects a CsStudyFragment to the views of its inflated layout: twenty-one view fields are
 * filled by id, and thirteen views forward clicks to the fragment's widgetClick. Eight of the
 * clickable views have no fragment field and exist here only as saved references. unbind uses
 * those references to detach their listeners. unbind clears the fragment fields and these
 * references, and a second call throws.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.weight.AutoScrollRecyclerView;

public class CsStudyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null to reject a repeated call.
     */
    private CsStudyFragment target;

    /**
     * One raw reference per clickable view. The last eight, from iconCloseView on, are bound by
     * method alone, so these fields are the only handle this code keeps on those views.
     */
    private View linearNewtaskView;
    private View iconNewsView;
    private View tvAlltaskView;
    private View linearStudyrankView;
    private View linearActCommitmentView;
    private View iconCloseView;
    private View iconRankingSumView;
    private View linearCepingView;
    private View linearStoreView;
    private View linearCourseView;
    private View linearLiveView;
    private View linearShequView;
    private View linearKnowledgeView;

    /**
     * Each lookup under source is required and typed. A missing id or a view of another class
     * fails at once, with the quoted description in the message. Layout edits that rename or
     * retype these views therefore break binding at construction.
     */
    @UiThread
    public CsStudyFragment_ViewBinding(final CsStudyFragment target, View source) {
        this.target = target;

        target.recyclerviewNewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerview_new_course, "field 'recyclerviewNewCourse'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'relativeTop'", RelativeLayout.class);
        // mRecyclerView is cast to the project's AutoScrollRecyclerView, so the layout must
        // declare that class at rv_recycleView, not a plain RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleView, "field 'mRecyclerView'", AutoScrollRecyclerView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        // Plain View lookups like this one need no cast and attach nothing.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // Reused for every clickable lookup; the untyped result is what gets saved for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.linear_newtask, "field 'linear_newtask' and method 'widgetClick'");
        // The id linear_newtask is cast to RelativeLayout despite its prefix, and the field keeps
        // its underscore name. Both must match the layout and the fragment as written.
        target.linear_newtask = Utils.castView(view, R.id.linear_newtask, "field 'linear_newtask'", RelativeLayout.class);
        linearNewtaskView = view;
        // The listener holds the constructor's final target, so the fragment stays referenced
        // until unbind detaches it. ButterKnife's debouncing listeners share one flag, so of
        // several clicks on any bound views before the next main-thread message, only the first
        // reaches widgetClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // arcTitle sits between two clickable lookups; order does not matter here, since each id
        // is looked up on its own in source.
        target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arc_title, "field 'arcTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon_news, "field 'iconNews' and method 'widgetClick'");
        target.iconNews = Utils.castView(view, R.id.icon_news, "field 'iconNews'", ImageView.class);
        iconNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alltask, "field 'tv_alltask' and method 'widgetClick'");
        target.tv_alltask = Utils.castView(view, R.id.tv_alltask, "field 'tv_alltask'", TextView.class);
        tvAlltaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // linear_quanbu likewise resolves to a RelativeLayout, stored in rlQuanbu.
        target.rlQuanbu = Utils.findRequiredViewAsType(source, R.id.linear_quanbu, "field 'rlQuanbu'", RelativeLayout.class);
        target.viewsLine = Utils.findRequiredView(source, R.id.views_line, "field 'viewsLine'");
        target.imageqyhead = Utils.findRequiredViewAsType(source, R.id.image_qyhead, "field 'imageqyhead'", ImageView.class);
        // Only the views are bound here; no adapter or layout manager is attached to these
        // RecyclerViews.
        target.guideRecycler = Utils.findRequiredViewAsType(source, R.id.guideRecycler, "field 'guideRecycler'", RecyclerView.class);
        target.gridRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridRecyclerView, "field 'gridRecyclerView'", RecyclerView.class);
        target.rlZhinan = Utils.findRequiredViewAsType(source, R.id.rl_zhinan, "field 'rlZhinan'", RelativeLayout.class);
        target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
        // linear_study_rank and linear_act_commitment are LinearLayouts. The cast class changes
        // from view to view, so a copied block needs its type checked.
        view = Utils.findRequiredView(source, R.id.linear_study_rank, "field 'linearStudyrank' and method 'widgetClick'");
        target.linearStudyrank = Utils.castView(view, R.id.linear_study_rank, "field 'linearStudyrank'", LinearLayout.class);
        linearStudyrankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_act_commitment, "field 'linear_act_commitment' and method 'widgetClick'");
        target.linear_act_commitment = Utils.castView(view, R.id.linear_act_commitment, "field 'linear_act_commitment'", LinearLayout.class);
        linearActCommitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.views_zhinan = Utils.findRequiredView(source, R.id.views_zhinan, "field 'views_zhinan'");
        // From here on, views are bound by method only: the description names no field, nothing is
        // stored on the fragment, and the saved reference is the sole handle.
        view = Utils.findRequiredView(source, R.id.icon_close, "method 'widgetClick'");
        iconCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_ranking_sum, "method 'widgetClick'");
        iconRankingSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_ceping, "method 'widgetClick'");
        linearCepingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_store, "method 'widgetClick'");
        linearStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_course, "method 'widgetClick'");
        linearCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_live, "method 'widgetClick'");
        linearLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_shequ, "method 'widgetClick'");
        linearShequView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_knowledge, "method 'widgetClick'");
        linearKnowledgeView = view;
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
        CsStudyFragment target = this.target;
        // Guards against a double unbind: the first call nulls target, and the second throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields; the local copy carries the rest of the method.
        this.target = null;

        // Resets all twenty-one fields the constructor assigned, including the five click-bound
        // ones, leaving the fragment with no views from this layout.
        target.recyclerviewNewCourse = null;
        target.nestedScrollView = null;
        target.relativeTop = null;
        target.mRecyclerView = null;
        target.tvNotice = null;
        target.viewLine = null;
        target.linear_newtask = null;
        target.arcTitle = null;
        target.iconNews = null;
        target.tv_alltask = null;
        target.rlQuanbu = null;
        target.viewsLine = null;
        target.imageqyhead = null;
        target.guideRecycler = null;
        target.gridRecyclerView = null;
        target.rlZhinan = null;
        target.rlMonth = null;
        target.linearStudyrank = null;
        target.linear_act_commitment = null;
        target.views = null;
        target.views_zhinan = null;

        // Listeners come off through the saved raw views, which covers the eight method-only views
        // that have no fragment field. Nulling each reference afterwards lets this binding release
        // the layout too.
        linearNewtaskView.setOnClickListener(null);
        linearNewtaskView = null;
        iconNewsView.setOnClickListener(null);
        iconNewsView = null;
        tvAlltaskView.setOnClickListener(null);
        tvAlltaskView = null;
        linearStudyrankView.setOnClickListener(null);
        linearStudyrankView = null;
        linearActCommitmentView.setOnClickListener(null);
        linearActCommitmentView = null;
        iconCloseView.setOnClickListener(null);
        iconCloseView = null;
        iconRankingSumView.setOnClickListener(null);
        iconRankingSumView = null;
        linearCepingView.setOnClickListener(null);
        linearCepingView = null;
        linearStoreView.setOnClickListener(null);
        linearStoreView = null;
        linearCourseView.setOnClickListener(null);
        linearCourseView = null;
        linearLiveView.setOnClickListener(null);
        linearLiveView = null;
        linearShequView.setOnClickListener(null);
        linearShequView = null;
        linearKnowledgeView.setOnClickListener(null);
        linearKnowledgeView = null;
    }
}
