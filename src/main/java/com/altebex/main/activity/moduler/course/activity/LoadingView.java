/*
 * Custom RelativeLayout that fills itself from the alivc_dialog_loading layout in every
 * constructor, so it works both when created in code and when inflated from XML. The inflated
 * content gets a square size taken from one dimension resource. setOnlyLoading hides the child
 * with id loading_layout.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;

public class LoadingView extends RelativeLayout {
    private static final String TAG = LoadingView.class.getSimpleName();

    private TextView mLoadPercentView;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so its size comes only from the LayoutParams passed to
        // addView below.
        View root = inflater.inflate(R.layout.alivc_dialog_loading, null);
        Resources res = getContext().getResources();
        int decodeSize = res.getDimensionPixelSize(R.dimen.alivc_dialog_loading_width);
        int iconSize = res.getDimensionPixelSize(R.dimen.alivc_dialog_loading_width);

        addView(root, new LayoutParams(iconSize, decodeSize));

        mLoadPercentView = root.findViewById(R.id.net_speed);
    }

    public void setOnlyLoading() {
        View loadingLayout = findViewById(R.id.loading_layout);
        // findViewById returns null if the inflated layout has no loading_layout view, and the
        // call below would then throw.
        loadingLayout.setVisibility(GONE);
    }

    public void updateLoadingPercent(int val) {
    }
}
