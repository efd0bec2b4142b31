/*
 * Connects HomeWorkActivity's view fields to the views in its layout and clears them again. The
 * two-argument constructor looks up each id under source and casts it to the field's type; the
 * one-argument form searches the activity window's decor view. unbind nulls every field and may be
 * called only once.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.RatingBar;

public class HomeWorkActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private HomeWorkActivity target;

    @UiThread
    public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
        // The decor view is the window's root, so every view in the activity's layout lies under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeWorkActivity_ViewBinding(HomeWorkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
        target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
        target.teSave = Utils.findRequiredViewAsType(source, R.id.te_save, "field 'teSave'", TextView.class);
        target.teBaocun = Utils.findRequiredViewAsType(source, R.id.te_baocun, "field 'teBaocun'", TextView.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
        target.workRecycler = Utils.findRequiredViewAsType(source, R.id.work_recycler, "field 'workRecycler'", RecyclerView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvWcMemberid = Utils.findRequiredViewAsType(source, R.id.tv_wcMemberid, "field 'tvWcMemberid'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tvComment'", TextView.class);
        target.imgZhankai = Utils.findRequiredViewAsType(source, R.id.img_zhankai, "field 'imgZhankai'", ImageView.class);
        target.relativeZhankai = Utils.findRequiredViewAsType(source, R.id.relative_zhankai, "field 'relativeZhankai'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.linearReadover = Utils.findRequiredViewAsType(source, R.id.linear_readover, "field 'linearReadover'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw at the check above.
        this.target = null;

        // Each field is reset so the activity keeps no reference to its views once unbound.
        target.iconFinish = null;
        target.teTitle = null;
        target.teSave = null;
        target.teBaocun = null;
        target.toolbarTitleText = null;
        target.workRecycler = null;
        target.imgHead = null;
        target.tvWcMemberid = null;
        target.tvTime = null;
        target.te = null;
        target.rb = null;
        target.tvComment = null;
        target.imgZhankai = null;
        target.relativeZhankai = null;
        target.nestedScrollView = null;
        target.linearReadover = null;
    }
}
