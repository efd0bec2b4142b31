/*
 * Butter Knife view binding for DirectoryListFragment. The constructor finds four required views,
 * stores them in the fragment's fields, and routes clicks on the cache-finish text to the
 * fragment's onClick. unbind nulls those fields, detaches the listener, and fails if called a
 * second time.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class DirectoryListFragment_ViewBinding implements Unbinder {
    private DirectoryListFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View cachefinshClickView;

    @UiThread
    public DirectoryListFragment_ViewBinding(final DirectoryListFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_course_directory, "field 'mListView'", ListView.class);
        target.mExpandListView = Utils.findRequiredViewAsType(source, R.id.elv_course_directory, "field 'mExpandListView'", ExpandableListView.class);
        View view;
        // The view is looked up first and cast separately because it serves twice: as the
        // teCachefinsh field and as the click source.
        view = Utils.findRequiredView(source, R.id.te_cachefinsh, "field 'teCachefinsh' and method 'onClick'");
        target.teCachefinsh = Utils.castView(view, R.id.te_cachefinsh, "field 'teCachefinsh'", TextView.class);
        cachefinshClickView = view;
        // The debouncing listener filters rapid repeat taps before passing the click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.relativeCachestate = Utils.findRequiredViewAsType(source, R.id.relative_cachestate, "field 'relativeCachestate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectoryListFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mExpandListView = null;
        target.teCachefinsh = null;
        target.relativeCachestate = null;

        // Removing the listener releases the anonymous listener, which holds a reference to the
        // fragment.
        cachefinshClickView.setOnClickListener(null);
        cachefinshClickView = null;
    }
}
