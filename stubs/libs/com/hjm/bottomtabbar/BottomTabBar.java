// Stand-in for com.hjm.bottomtabbar.BottomTabBar (hjm BottomTabBar, not served): a fragment area above a row of
// icon-and-text tabs; a tap on a tab shows that tab's fragment. Written from the app's one caller.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout {

    private final FrameLayout mContent;
    private final View mDivider;
    private final LinearLayout mTabRow;
    private final List<Tab> mTabs = new ArrayList<Tab>();
    private FragmentManager mFragmentManager;
    private float mScale = 1.0f;
    private int mImgWidth;
    private int mImgHeight;
    private float mFontSize = 12;
    private int mPaddingTop;
    private int mImgToText;
    private int mPaddingBottom;
    private int mSelectedColor = 0xFF4B9AFB;
    private int mUnselectedColor = 0xFF666666;
    private int mCurrent = -1;

    private static class Tab {
        String name;
        int selectedRes;
        int unselectedRes;
        Class<? extends Fragment> fragmentClass;
        Fragment fragment;
        ImageView icon;
        TextView text;
    }

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new FrameLayout(context);
        mContent.setId(View.generateViewId());
        addView(mContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        mDivider = new View(context);
        mDivider.setBackgroundColor(0xFFCCCCCC);
        mDivider.setVisibility(GONE);
        addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        addView(mTabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sizes given later are for a screen of designWidth x designHeight pixels and are scaled to this one. */
    public BottomTabBar init(FragmentManager manager, double designWidth, double designHeight) {
        mFragmentManager = manager;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        mScale = designWidth > 0 ? (float) (screenWidth / designWidth) : 1.0f;
        return this;
    }

    private int scaled(double value) {
        return (int) Math.round(value * mScale);
    }

    public BottomTabBar setImgSize(double width, double height) {
        mImgWidth = scaled(width);
        mImgHeight = scaled(height);
        return this;
    }

    /** Tab text size in scaled pixels. */
    public BottomTabBar setFontSize(double size) {
        mFontSize = (float) (size * mScale);
        return this;
    }

    /** Space above the icon, between icon and text, and below the text. */
    public BottomTabBar setTabPadding(double top, double middle, double bottom) {
        mPaddingTop = scaled(top);
        mImgToText = scaled(middle);
        mPaddingBottom = scaled(bottom);
        return this;
    }

    /** Text colours of the selected tab and of the others. */
    public BottomTabBar setChangeColor(int selectedColor, int unselectedColor) {
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        return this;
    }

    /** Adds a tab; the first tab added is shown at once. */
    public BottomTabBar addTabItem(String name, int selectedRes, int unselectedRes,
                                   Class<? extends Fragment> fragmentClass) {
        final Tab tab = new Tab();
        tab.name = name;
        tab.selectedRes = selectedRes;
        tab.unselectedRes = unselectedRes;
        tab.fragmentClass = fragmentClass;
        final int index = mTabs.size();
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, mPaddingTop, 0, mPaddingBottom);
        tab.icon = new ImageView(getContext());
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                mImgWidth > 0 ? mImgWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                mImgHeight > 0 ? mImgHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        item.addView(tab.icon, iconLp);
        tab.text = new TextView(getContext());
        tab.text.setText(name);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = mImgToText;
        item.addView(tab.text, textLp);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        mTabRow.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        mTabs.add(tab);
        if (mCurrent < 0) {
            select(index);
        } else {
            paint(tab, false);
        }
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
        return this;
    }

    private void paint(Tab tab, boolean selected) {
        tab.icon.setImageResource(selected ? tab.selectedRes : tab.unselectedRes);
        tab.text.setTextColor(ColorStateList.valueOf(selected ? mSelectedColor : mUnselectedColor));
    }

    private void select(int index) {
        if (index == mCurrent || mFragmentManager == null) {
            return;
        }
        Tab tab = mTabs.get(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrent >= 0 && mTabs.get(mCurrent).fragment != null) {
            transaction.hide(mTabs.get(mCurrent).fragment);
        }
        if (tab.fragment == null) {
            try {
                tab.fragment = tab.fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot make " + tab.fragmentClass.getName(), e);
            }
            transaction.add(mContent.getId(), tab.fragment, tab.name);
        } else {
            transaction.show(tab.fragment);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < mTabs.size(); i++) {
            paint(mTabs.get(i), i == index);
        }
        mCurrent = index;
    }
}
