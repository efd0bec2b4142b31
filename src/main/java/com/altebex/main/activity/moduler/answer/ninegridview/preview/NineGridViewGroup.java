/*
 * Turns a NineGridViewAdapter's list into a grid of image cells plus a full-screen pager.
 * setAdapter rebuilds the children and fixes the column and row counts. onMeasure then derives the
 * square cell size from the width, and onLayout places each child by its index using those three
 * values, so setAdapter must run before the grid shows anything. One static ImageLoader, shared by
 * every instance, loads all pictures; without one, cells and pages stay empty. Each tap builds a
 * fresh preview dialog that pages over the same list the grid was built from.
 */
package com.altebex.main.activity.moduler.answer.ninegridview.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.moduler.answer.ninegridview.NineGridItem;
import com.altebex.main.activity.moduler.answer.ninegridview.NineGridViewAdapter;

import java.util.List;

/**
 * Lays out up to nine pictures of its adapter in a grid (three columns, two for four pictures);
 * a tap on a picture opens a full-screen preview of the big pictures, starting at the tapped one.
 */
public class NineGridViewGroup extends ViewGroup {
    /**
     * Caps both the number of grid cells and the number of preview pages; pictures past the ninth
     * are ignored.
     */
    private static final int MAX_SIZE = 9;
    //全局的图片加载器, 在Application中设置
    private static ImageLoader mImageLoader;

    /**
     * Gap between cells in pixels, 3dp truncated to int. It also sets the preview counter's top
     * margin.
     */
    private int gridSpacing;
    /**
     * setAdapter sets the column and row counts and onMeasure sets gridSize; onLayout reads all
     * three.
     */
    private int columnCount;
    private int rowCount;
    private int gridSize;
    private NineGridViewAdapter mAdapter;

    public NineGridViewGroup(Context context) {
        this(context, null);
    }

    public NineGridViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Affects only images loaded after the call, since setAdapter and each preview page read the
     * loader at that moment.
     */
    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        // Old cells are removed so every call starts from an empty grid.
        removeAllViews();
        final List<NineGridItem> items = adapter.getImageInfo();
        // Example: a list of 12 pictures yields 9 cells.
        int count = Math.min(items.size(), MAX_SIZE);
        // Four pictures form a 2x2 block; any other count uses three columns.
        columnCount = count == 4 ? 2 : 3;
        // Rounds up: 5 pictures give (5 + 2) / 3 = 2 rows, 4 give (4 + 1) / 2 = 2, and 0 give 0.
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Copied to a final local so each listener opens the preview at its own cell.
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPreview(items, index);
                }
            });
            addView(imageView);
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, items.get(i).getThumbnailUrl());
            }
        }
        // The counts just changed, so measuring and layout must run again.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        // With no cells or no usable width, the height stays 0 and the view takes no vertical
        // space.
        if (getChildCount() > 0 && totalWidth > 0) {
            //格子大小总按三列计算, 一张和两张图时不拉伸
            gridSize = (totalWidth - gridSpacing * 2) / 3;
            // Example: 300px inner width and 3px gaps give (300 - 6) / 3 = 98px cells; two rows
            // then need 98 * 2 + 3 = 199px plus vertical padding.
            height = gridSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                // Every child is forced to the same exact square.
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Maps the index to a row-major position. With three columns, child 4 lands at row 1,
            // column 1, at left padding + 101px for 98px cells and 3px gaps.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridSize + gridSpacing) * column;
            int top = getPaddingTop() + (gridSize + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }

    //点击图片后全屏预览大图, 左右滑动切换, 点击关闭
    private void showPreview(final List<NineGridItem> items, int index) {
        // A full-screen black theme, so the preview covers the whole display.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(getContext());
        final TextView tvPager = new TextView(getContext());
        tvPager.setTextColor(Color.WHITE);
        // Uses the same cap as the grid, so the page count matches the cell count.
        final int size = Math.min(items.size(), MAX_SIZE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own ImageView.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the whole preview.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (mImageLoader != null) {
                    // Pages load the big url, while grid cells load the thumbnail.
                    mImageLoader.onDisplayImage(container.getContext(), imageView, items.get(position).getBigImageUrl());
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager releases, keeping the container in step with the
                // adapter.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvPager.setText((position + 1) + "/" + size);
            }
        });
        // The counter is set by hand because the listener only reports page changes, and opening
        // at the first page changes nothing. Example: tapping the third of five pictures shows
        // 3/5.
        viewPager.setCurrentItem(index);
        tvPager.setText((index + 1) + "/" + size);
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Ten grid gaps, about 30dp, below the top edge.
        textParams.topMargin = gridSpacing * 10;
        root.addView(tvPager, textParams);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }

    /**
     * Loads the pictures into the grid and the preview.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
