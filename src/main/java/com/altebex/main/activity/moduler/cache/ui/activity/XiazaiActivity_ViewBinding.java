/*
 * Binds the activity's view fields to views in its layout; ButterKnife.bind, called in the
 * activity's onCreate, finds this class by its name. The constructor assigns each bound field from
 * the source view, and unbind clears them all so the views can be released. After unbind the
 * activity's fields are null, so its methods that can run late check them for null. The fields
 * must not be private, so that this class in the same package can assign them.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.views.MyListView;

public class XiazaiActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private XiazaiActivity target;

    @UiThread
    public XiazaiActivity_ViewBinding(XiazaiActivity target) {
        // Uses the window's decor view as the search root so that any id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiazaiActivity_ViewBinding(XiazaiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the source view or the view is not of the given
        // type, and the quoted field name appears in that error.
        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", ImageView.class);
        target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
        target.teEdit = Utils.findRequiredViewAsType(source, R.id.te_edit, "field 'teEdit'", TextView.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
        target.teStartpause = Utils.findRequiredViewAsType(source, R.id.te_startpause, "field 'teStartpause'", TextView.class);
        target.iconCacheing = Utils.findRequiredViewAsType(source, R.id.icon_cacheing, "field 'iconCacheing'", ImageView.class);
        target.teCoursename = Utils.findRequiredViewAsType(source, R.id.te_coursename, "field 'teCoursename'", TextView.class);
        target.teCoursenum = Utils.findRequiredViewAsType(source, R.id.te_coursenum, "field 'teCoursenum'", TextView.class);
        target.teState = Utils.findRequiredViewAsType(source, R.id.te_state, "field 'teState'", TextView.class);
        target.relativeCacheing = Utils.findRequiredViewAsType(source, R.id.relative_cacheing, "field 'relativeCacheing'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.huancun_rc, "field 'mRecyclerView'", MyListView.class);
        target.mExpListView = Utils.findRequiredViewAsType(source, R.id.elv_my_download, "field 'mExpListView'", ExpandableListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imgXuan = Utils.findRequiredViewAsType(source, R.id.img_xuan, "field 'imgXuan'", ImageView.class);
        target.teSelectall = Utils.findRequiredViewAsType(source, R.id.te_selectall, "field 'teSelectall'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.teDeleteOk = Utils.findRequiredViewAsType(source, R.id.te_delete_ok, "field 'teDeleteOk'", TextView.class);
        target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", RelativeLayout.class);
        target.rlQuesheng = Utils.findRequiredViewAsType(source, R.id.rl_quesheng, "field 'rlQuesheng'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target and then clears it before nulling the fields, so a second unbind call
        // reaches the check below and throws instead of running twice.
        XiazaiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each field the constructor set, one for one, so none of them keeps a view alive
        // after unbind.
        target.iconFinish = null;
        target.teTitle = null;
        target.teEdit = null;
        target.toolbarTitleText = null;
        target.teStartpause = null;
        target.iconCacheing = null;
        target.teCoursename = null;
        target.teCoursenum = null;
        target.teState = null;
        target.relativeCacheing = null;
        target.mRecyclerView = null;
        target.mExpListView = null;
        target.scrollView = null;
        target.imgXuan = null;
        target.teSelectall = null;
        target.relativeLayout = null;
        target.teDeleteOk = null;
        target.lineBottom = null;
        target.rlQuesheng = null;
    }
}
