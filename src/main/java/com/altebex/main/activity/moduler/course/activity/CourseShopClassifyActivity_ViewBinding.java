/*
 * Connects CourseShopClassifyActivity to its layout. The constructor looks up each annotated view
 * by id, casts it and stores it in the activity's fields, and it sends clicks on ll_finish and
 * img_search to widgetClick. unbind undoes this and may be called only once.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;

public class CourseShopClassifyActivity_ViewBinding implements Unbinder {
    private CourseShopClassifyActivity target;

    private View view2131297362;
    private View view2131297026;

    @UiThread
    public CourseShopClassifyActivity_ViewBinding(CourseShopClassifyActivity target) {
        // With no explicit root, views are searched in the activity window's decor view, so the
        // content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseShopClassifyActivity_ViewBinding(final CourseShopClassifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'widgetClick'");
        target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        // The clickable views are also kept in these fields so that unbind can remove their
        // listeners.
        view2131297362 = view;
        // The debouncing listener drops a click that arrives right after another, so one double
        // tap does not run widgetClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.tlStartList = Utils.findRequiredViewAsType(source, R.id.tl_start_list, "field 'tlStartList'", XTabLayout.class);
        target.vpStarList = Utils.findRequiredViewAsType(source, R.id.vp_star_list, "field 'vpStarList'", ViewPager.class);
        target.course_empty = Utils.findRequiredViewAsType(source, R.id.course_empty, "field 'course_empty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'widgetClick'");
        target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
        view2131297026 = view;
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
        CourseShopClassifyActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_finish = null;
        target.tlStartList = null;
        target.vpStarList = null;
        target.course_empty = null;
        target.img_search = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
    }
}
