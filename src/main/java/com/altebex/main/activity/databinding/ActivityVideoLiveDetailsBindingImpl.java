/*
 * Builds the concrete binding for activity_video_live_details. A static table maps each view id to
 * a slot, mapBindings walks the root and fills a 28-slot array, and the private constructor casts
 * those slots into the parent's parameter order. Slot 0 holds the root RelativeLayout. The layout
 * binds no variables and observes no fields, so the dirty-flag methods only track whether a pass
 * is pending. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock
 * on this, and executeBindings clears the flag without writing anything to the views.
 */
package com.altebex.main.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altebex.main.activity.R;

public class ActivityVideoLiveDetailsBindingImpl extends ActivityVideoLiveDetailsBinding {

    /**
     * Null because no included layouts are tracked, so mapBindings has nothing to resolve beyond
     * the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slot numbers in the array that mapBindings returns. Every slot here must
     * stay below the count of 28 passed in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, course_list_include goes to slot 1, and the constructor later casts
        // bindings[1] to RelativeLayout and passes it as courseListInclude.
        sViewsWithIds.put(R.id.course_list_include, 1);
        sViewsWithIds.put(R.id.imageview_finish_list, 2);
        sViewsWithIds.put(R.id.te_title, 3);
        sViewsWithIds.put(R.id.img_fenlei, 4);
        sViewsWithIds.put(R.id.img_right, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.linear_join, 7);
        sViewsWithIds.put(R.id.rl_comment, 8);
        sViewsWithIds.put(R.id.icon_pinglun, 9);
        sViewsWithIds.put(R.id.tv_join, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.imag_pic, 12);
        sViewsWithIds.put(R.id.iamg_logo, 13);
        sViewsWithIds.put(R.id.tv_number, 14);
        sViewsWithIds.put(R.id.imag_jinpin, 15);
        sViewsWithIds.put(R.id.iamg_state, 16);
        sViewsWithIds.put(R.id.tv_state, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_1111, 19);
        sViewsWithIds.put(R.id.tv_time_daojishi, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_type, 22);
        sViewsWithIds.put(R.id.img_head, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.tv_zhiwei, 25);
        sViewsWithIds.put(R.id.tablayout, 26);
        sViewsWithIds.put(R.id.viewpager_view, 27);
    }

    /**
     * The root view in slot 0. It has no public field in the parent, so it is kept here.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A bit mask where any nonzero value means a binding pass is pending. It is read and written
     * only while holding the lock on this.
     */
    private long mDirtyFlags;

    public ActivityVideoLiveDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 id'd views in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVideoLiveDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            );
        // Starts with every bit set, and invalidateAll below then replaces it with 1L.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding the
        // lock on this.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variable fields, so any id is accepted, nothing is stored and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Resetting the mask to 0 is what makes
            // hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
}
