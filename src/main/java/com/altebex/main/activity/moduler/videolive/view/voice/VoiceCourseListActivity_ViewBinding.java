/*
 * Fills the six view fields of VoiceCourseListActivity from its layout by id: the toolbar, its
 * title and back area, the right image, the ViewPager and the TabLayout. unbind nulls them all
 * again. initView and setListener in the activity use these fields, so the binding has to be done
 * before they run.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class VoiceCourseListActivity_ViewBinding implements Unbinder {
    private VoiceCourseListActivity target;

    @UiThread
    public VoiceCourseListActivity_ViewBinding(VoiceCourseListActivity target) {
        // Uses the decor view as the search root, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceCourseListActivity_ViewBinding(VoiceCourseListActivity target,
                                               View source) {
        this.target = target;
        // Each lookup fails when the id is missing or the view has another class, and it names the
        // field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title_text_two,
                "field 'toolbar'",
                Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source,
                R.id.te_title,
                "field 'title'",
                TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source,
                R.id.imageview_finish_list,
                "field 'iv_back'",
                LinearLayout.class);
        target.imgRight = Utils.findRequiredViewAsType(source,
                R.id.img_right,
                "field 'imgRight'",
                ImageView.class);
        target.my_viewpager = Utils.findRequiredViewAsType(source,
                R.id.my_viewpager,
                "field 'my_viewpager'",
                ViewPager.class);
        target.tlStartList = Utils.findRequiredViewAsType(source,
                R.id.my_table,
                "field 'tlStartList'",
                TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceCourseListActivity target = this.target;
        // Unbinding twice throws, so it must be called only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so this object keeps no
        // hold on the activity afterwards.
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.iv_back = null;
        target.imgRight = null;
        target.my_viewpager = null;
        target.tlStartList = null;
    }
}
