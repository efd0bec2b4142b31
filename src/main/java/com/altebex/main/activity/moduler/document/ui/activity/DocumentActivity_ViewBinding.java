/*
 * Binds the views of a DocumentActivity. The constructor looks up each required view by id under a
 * source view and stores it in the activity's field. For clickable views it also attaches a
 * debounced listener that forwards to the activity's onViewClicked, and keeps the view in this
 * object's own field. unbind nulls every activity field the constructor set and detaches every
 * listener, and may run only once, since a second call throws. The constructors are marked
 * @UiThread.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public class DocumentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private DocumentActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener after the activity's
     * fields are already nulled; imageviewFinishListView has no activity field, so this is its
     * only reference.
     */
    private View radioButtonSortingView;
    private View teBackView;
    private View teFiltrateView;
    private View teMoreSelectView;
    private View relativeSearchView;
    private View relativeDtView;
    private View tvFinishView;
    private View imgEditView;
    private View teMovepathView;
    private View teDeleteView;
    private View llEditnameView;
    private View llMoveFileView;
    private View llDeleteView;
    private View llReadView;
    private View llShareView;
    private View llCopyView;
    private View iconFiltrateView;
    private View icondynamicView;
    private View imageviewFinishListView;

    @UiThread
    public DocumentActivity_ViewBinding(DocumentActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
        // Saved first so unbind can later reach and clear this same activity.
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; a missing id or
        // wrong type fails with an exception carrying the quoted description naming the field.
        target.teCurName = Utils.findRequiredViewAsType(source, R.id.te_cur_name, "field 'teCurName'", TextView.class);
        target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", RelativeLayout.class);
        // view is a reused temporary: each clickable view is found once, cast into the activity
        // field, saved in this binding's own field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.radioButton_sorting, "field 'radioButtonSorting' and method 'onViewClicked'");
        target.radioButtonSorting = Utils.castView(view, R.id.radioButton_sorting, "field 'radioButtonSorting'", RadioButton.class);
        radioButtonSortingView = view;
        // DebouncingOnClickListener suppresses a click arriving before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler calls the same onViewClicked with the clicked view, so that method
                // has to branch on v's id to tell the controls apart.
                target.onViewClicked(v);
            }
        });
        // Back control: same find, cast, save, listen sequence as the sorting button above.
        view = Utils.findRequiredView(source, R.id.te_back, "field 'teBack' and method 'onViewClicked'");
        target.teBack = Utils.castView(view, R.id.te_back, "field 'teBack'", TextView.class);
        teBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Filter and multi-select controls follow the same clickable pattern.
        view = Utils.findRequiredView(source, R.id.te_filtrate, "field 'teFiltrate' and method 'onViewClicked'");
        target.teFiltrate = Utils.castView(view, R.id.te_filtrate, "field 'teFiltrate'", TextView.class);
        teFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_moreSelect, "field 'teMoreSelect' and method 'onViewClicked'");
        target.teMoreSelect = Utils.castView(view, R.id.te_moreSelect, "field 'teMoreSelect'", TextView.class);
        teMoreSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener and no field here, so unbind only has to null them in
        // the activity.
        target.teSumsize = Utils.findRequiredViewAsType(source, R.id.te_sumsize, "field 'teSumsize'", TextView.class);
        target.teCursize = Utils.findRequiredViewAsType(source, R.id.te_cursize, "field 'teCursize'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The search area is a clickable RelativeLayout, bound with the same pattern as the text
        // controls.
        view = Utils.findRequiredView(source, R.id.relative_search, "field 'relativeSearch' and method 'onViewClicked'");
        target.relativeSearch = Utils.castView(view, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
        relativeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imgDt and teDescribe are plain lookups; only their enclosing relativeDt below receives
        // clicks.
        target.imgDt = Utils.findRequiredViewAsType(source, R.id.img_dt, "field 'imgDt'", ImageView.class);
        target.teDescribe = Utils.findRequiredViewAsType(source, R.id.te_describe, "field 'teDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_dt, "field 'relativeDt' and method 'onViewClicked'");
        target.relativeDt = Utils.castView(view, R.id.relative_dt, "field 'relativeDt'", RelativeLayout.class);
        relativeDtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast target here is RecyclerView, so the activity field must accept that type or the
        // cast fails.
        target.tePath1 = Utils.findRequiredViewAsType(source, R.id.te_path1, "field 'tePath1'", RecyclerView.class);
        target.imgUpdown = Utils.findRequiredViewAsType(source, R.id.img_updown, "field 'imgUpdown'", ImageView.class);
        target.relativeSort = Utils.findRequiredViewAsType(source, R.id.relative_sort, "field 'relativeSort'", RelativeLayout.class);
        target.mNestView = Utils.findRequiredViewAsType(source, R.id.mNestView, "field 'mNestView'", NestedScrollView.class);

        // tvFinish, img_edit, teMovepath and teDelete are each clickable and forward to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description strings use 'img_edit' to match the activity field's name exactly.
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onViewClicked'");
        target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
        imgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_movepath, "field 'teMovepath' and method 'onViewClicked'");
        target.teMovepath = Utils.castView(view, R.id.te_movepath, "field 'teMovepath'", TextView.class);
        teMovepathView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.te_delete, "field 'teDelete' and method 'onViewClicked'");
        target.teDelete = Utils.castView(view, R.id.te_delete, "field 'teDelete'", TextView.class);
        teDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // relativeMore and llSingleSelect are plain containers with no listener.
        target.relativeMore = Utils.findRequiredViewAsType(source, R.id.relative_more, "field 'relativeMore'", RelativeLayout.class);
        target.llSingleSelect = Utils.findRequiredViewAsType(source, R.id.ll_single_select, "field 'llSingleSelect'", LinearLayout.class);
        // The six action rows from edit name to copy each forward their clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_editname, "field 'llEditname' and method 'onViewClicked'");
        target.llEditname = Utils.castView(view, R.id.ll_editname, "field 'llEditname'", LinearLayout.class);
        llEditnameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_move_file, "field 'llMoveFile' and method 'onViewClicked'");
        target.llMoveFile = Utils.castView(view, R.id.ll_move_file, "field 'llMoveFile'", LinearLayout.class);
        llMoveFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onViewClicked'");
        target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
        llReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
        target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        llCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The filter and dynamic icons are ImageViews bound with the same clickable pattern.
        view = Utils.findRequiredView(source, R.id.icon_filtrate, "field 'iconFiltrate' and method 'onViewClicked'");
        target.iconFiltrate = Utils.castView(view, R.id.icon_filtrate, "field 'iconFiltrate'", ImageView.class);
        iconFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_dynamic, "field 'icondynamic' and method 'onViewClicked'");
        target.icondynamic = Utils.castView(view, R.id.icon_dynamic, "field 'icondynamic'", ImageView.class);
        icondynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tl_top and relative are plain RelativeLayout lookups.
        target.tl_top = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'tl_top'", RelativeLayout.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        // viewline and views stay plain View, so findRequiredView is used without a cast; the id
        // R.id.view maps to the field viewline.
        target.viewline = Utils.findRequiredView(source, R.id.view, "field 'viewline'");
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        // Click only: the description names no field and nothing is stored in the activity, so
        // imageviewFinishListView is the sole holder used later by unbind.
        view = Utils.findRequiredView(source, R.id.imageview_finish_list, "method 'onViewClicked'");
        imageviewFinishListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied locally and nulled before any clearing, so a second call finds null and throws
        // instead of running twice.
        DocumentActivity target = this.target;
        // target is null only after an earlier unbind has completed its first step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity field the constructor set, so the activity stops holding these
        // views; listeners are still attached at this point and are removed below.
        target.teCurName = null; 
        target.imgQuesheng = null; 
        target.radioButtonSorting = null; 
        target.teBack = null; 
        target.teFiltrate = null; 
        target.teMoreSelect = null; 
        target.teSumsize = null; 
        target.teCursize = null; 
        target.imgIcon = null; 
        target.img = null; 
        target.relativeSearch = null; 
        target.imgDt = null; 
        target.teDescribe = null; 
        target.relativeDt = null; 
        target.tePath1 = null; 
        target.imgUpdown = null; 
        target.relativeSort = null; 
        target.mNestView = null; 
        target.tvFinish = null;
        target.img_edit = null;
        target.teMovepath = null;
        target.teDelete = null;
        target.relativeMore = null;
        target.llSingleSelect = null;
        target.llEditname = null;
        target.llMoveFile = null;
        target.llDelete = null;
        target.llRead = null;
        target.llShare = null;
        target.llCopy = null;
        target.iconFiltrate = null;
        target.icondynamic = null;
        target.tl_top = null;
        target.relative = null;
        target.viewline = null;
        target.views = null;

        // Listeners are detached through this binding's own references because the activity fields
        // are already null; clearing them drops the anonymous listeners, each of which holds the
        // activity.
        radioButtonSortingView.setOnClickListener(null);
        radioButtonSortingView = null;
        teBackView.setOnClickListener(null);
        teBackView = null;
        teFiltrateView.setOnClickListener(null);
        teFiltrateView = null;
        teMoreSelectView.setOnClickListener(null);
        teMoreSelectView = null;
        relativeSearchView.setOnClickListener(null);
        relativeSearchView = null;
        relativeDtView.setOnClickListener(null);
        relativeDtView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        teMovepathView.setOnClickListener(null);
        teMovepathView = null;
        teDeleteView.setOnClickListener(null);
        teDeleteView = null;
        llEditnameView.setOnClickListener(null);
        llEditnameView = null;
        llMoveFileView.setOnClickListener(null);
        llMoveFileView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        llReadView.setOnClickListener(null);
        llReadView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llCopyView.setOnClickListener(null);
        llCopyView = null;
        iconFiltrateView.setOnClickListener(null);
        iconFiltrateView = null;
        icondynamicView.setOnClickListener(null);
        icondynamicView = null;
        // The finish-list view has no activity field, so detaching its listener here is its only
        // cleanup.
        imageviewFinishListView.setOnClickListener(null);
        imageviewFinishListView = null;
    }
}
