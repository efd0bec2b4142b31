/*
 * Builds a looping image carousel from a ViewPager that fills the view, with pages drawn as
 * rounded cards, plus a bottom strip holding a row of indicator dots. Callers pass either URL
 * strings to setImagesUrl or resource ids to setImages. That choice sets mIsImageUrl, which every
 * count and lookup then consults, and rebuilds the pager. With two or more images the adapter adds
 * a copy at each end: page 0 repeats the last image and page n+1 the first. When scrolling settles
 * on a copy, the pager jumps silently to the matching real page. A Handler advances one page every
 * mAutoPalyTime ms, paused while a finger is down.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CardBanner extends RelativeLayout {
    private static final int RMP = RelativeLayout.LayoutParams.MATCH_PARENT;
    private static final int RWP = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private static final int LWC = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Message code of the auto-play loop; stopAutoPlay removes only messages with this code.
     */
    private static final int WHAT_AUTO_PLAY = 1000;
    private ViewPager mViewPager;
    private TextView mTips;
    private List<String> mImageUrls;//网络图数据源集合
    private List<Integer> mImages;//本地图数据源集合

    private boolean mIsImageUrl = false;//是否是网络图

    private boolean mIsOneImg = false;//是否只有一张图

    private boolean mAutoPlayAble = true;//是否需要自动轮播

    private boolean mIsAutoPlaying = false;//是否在自动轮播状态

    private int mAutoPalyTime = 5000;//自动轮播时间

    /**
     * Adapter page index, counting the end copies, not the image index; the Handler increments it
     * and onPageSelected overwrites it with the page actually shown.
     */
    private int mCurrentPositon;

    /**
     * Read only once in setLayout, so it picks the initial alignment of the dot row.
     */
    private int mPointPosition = CENTER;

    private Drawable mPointContainerBackgroundDrawable;//Point（小圆点）容器背景

    /**
     * One copy of this drawable goes to each dot; switchToPoint marks the current dot only through
     * its enabled state.
     */
    private int mPointDrawableResId = R.drawable.selector_bgabanner_point;

    private RelativeLayout.LayoutParams mPointRealContainerLp;

    /**
     * Captions shown in mTips, looked up by image index modulo their count.
     */
    private List<String> mTipsDatas = new ArrayList<>();

    private boolean mPointsIsVisible = true;//Point（小圆点）是否显示

    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the real image index, 0 to n-1, on each page selection.
     */
    public OnPageChangeListener listener;

    public interface OnPageChangeListener {
        void onPageChange(int position);
    }

    private LinearLayout mPointRealContainerLl;//Point容器

    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    public CardBanner(Context context) {
        this(context, null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so the child views exist as soon as any constructor
     * returns and images can be set right away.
     */
    public CardBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * These values must be set before setLayout, which reads them; the dot row starts hidden until
     * setPointsIsVisible(true).
     */
    private void init(Context context,AttributeSet attrs) {
        mPointsIsVisible = false;
        mPointPosition = CENTER;
        setLayout(context);
    }

    private void setLayout(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);

        // The alpha byte 00 makes this background fully transparent.
        if (mPointContainerBackgroundDrawable == null) {
            mPointContainerBackgroundDrawable = new ColorDrawable(Color.parseColor("#00aaaaaa"));
        }

        //1.添加ViewPager进入，直接填充父窗体
        mViewPager = new ViewPager(context);
        // Added first so the bottom strip added next draws above the pager.
        addView(mViewPager,new LayoutParams(RMP,RMP));

        //2.添加底部容器，包含Point、描述
        RelativeLayout bottomContainerRl = new RelativeLayout(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bottomContainerRl.setBackgroundDrawable(mPointContainerBackgroundDrawable);
        } else {
            bottomContainerRl.setBackgroundDrawable(mPointContainerBackgroundDrawable);
        }
        bottomContainerRl.setPadding(0,10,0,10);
        LayoutParams bottomContainerRlLp = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RWP);
        // Pins the dot strip to the bottom edge over the pages.
        bottomContainerRlLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomContainerRl,bottomContainerRlLp);

        //3.添加Point容器
        mPointRealContainerLl = new LinearLayout(context);
        mPointRealContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        mPointRealContainerLp = new RelativeLayout.LayoutParams(RWP,RWP);

        // The container keeps this LayoutParams object, so rules added to it below still apply at
        // the next layout pass.
        bottomContainerRl.addView(mPointRealContainerLl,mPointRealContainerLp);
        //按mPointsIsVisible显示或隐藏Point容器
        if (mPointRealContainerLl != null) {
            if (mPointsIsVisible) {
                mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                mPointRealContainerLl.setVisibility(View.GONE);
            }
        }

        if (mPointPosition == CENTER) {
            mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
        } else if (mPointPosition == LEFT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT);
        } else if (mPointPosition == RIGHT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT);
        }
    }


    /**
     * Each message moves one page forward and posts the next, so one posted message keeps the loop
     * running until removeMessages. Example with 3 images, pages 0 to 4: from page 3 it goes to 4,
     * the copy of the first image, and the idle jump then moves to page 1.
     */
    private Handler mAutoPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCurrentPositon++;
            mViewPager.setCurrentItem(mCurrentPositon);
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY,mAutoPalyTime);
        }
    };


    /**
     * Rebuilds one dot per image in the active list, clearing old dots first, then selects dot 0.
     */
    private void addPoints() {
        mPointRealContainerLl.removeAllViews();
        LinearLayout.LayoutParams pointLp = new LinearLayout.LayoutParams(LWC,LWC);
        pointLp.setMargins(10,10,10,10);
        int pointCount = 0;
        if (mIsImageUrl) {
            pointCount = mImageUrls.size();
        } else {
            pointCount = mImages.size();
        }

        for (int i = 0; i < pointCount; i++) {
            ImageView point = new ImageView(getContext());
            point.setLayoutParams(pointLp);
            point.setImageResource(mPointDrawableResId);
            mPointRealContainerLl.addView(point);
        }
        switchToPoint(0);
    }

    private void switchToPoint(int newCurrentPoint) {
        for (int i = 0; i < mPointRealContainerLl.getChildCount(); i++) {
            mPointRealContainerLl.getChildAt(i).setEnabled(false);
        }
        // The index must be below the dot count, or getChildAt returns null and this call throws.
        mPointRealContainerLl.getChildAt(newCurrentPoint).setEnabled(true);
    }

    /**
     * Dots and the listener must exist before setCurrentItem, because the resulting page selection
     * calls switchToPoint and updates the caption.
     */
    private void initViewPager() {
        if (!mIsOneImg) {//不是一张图才添加Point
            addPoints();
        }
        FlyPageAdapter flyPageAdapter = new FlyPageAdapter();
        mViewPager.setAdapter(flyPageAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Page 1 holds the first real image, since page 0 is the copy of the last; false skips the
        // scroll animation.
        mViewPager.setCurrentItem(1,false);
        if (!mIsOneImg) {//不是一张图才自动切换
            startAutoPlay();
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //无限轮播需要
            if (mIsImageUrl) {
                // position is already below n+2, so this stores the page index as is, and the
                // Handler's next increment starts from it.
                mCurrentPositon = position % (mImageUrls.size() + 2);
            } else {
                mCurrentPositon = position % (mImages.size() + 2);
            }

            //切换当前Point点
            switchToPoint(toRealPosition(mCurrentPositon));

            if (listener != null) {
                listener.onPageChange(toRealPosition(mCurrentPositon));
            }
            if (mTipsDatas.size()>0) {
                // Texts are indexed by the image index shown on the page.
                int newPosition = toRealPosition(mCurrentPositon) % mTipsDatas.size();
                if (mTips != null) {
                    mTips.setText(mTipsDatas.get(newPosition));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits for the idle state so the animated scroll onto a copy finishes first.
            // With count n, idle on page 0 jumps to page n and idle on n+1 jumps to page 1. Both
            // pages show the same image, so no movement is visible.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int position = mViewPager.getCurrentItem();

                int count = mViewPager.getAdapter().getCount() - 2;
                if (position == 0) {
                    mViewPager.setCurrentItem(count,false);
                } else if (position == count + 1) {
                    mViewPager.setCurrentItem(1,false);
                }
            }
        }
    };


    /**
     * Each page is a fresh view tree; the returned FrameLayout is the key object, so
     * isViewFromObject compares by identity and destroyItem removes that same frame.
     */
    private class FlyPageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container,int position,Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With zero or one image there are that many pages and no end copies.
            if (mIsOneImg) {
                // With zero or one image mIsOneImg is set, so the page count equals the list size,
                // 0 or 1.
                return mIsImageUrl ? mImageUrls.size() : mImages.size();
            } else {
                if (mIsImageUrl) {
                    return mImageUrls.size() + 2;
                } else {
                    return mImages.size() + 2;
                }
            }
        }

        @Override
        public boolean isViewFromObject(View view,Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container,final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener !=null) {
                        // Reports the real image index, so the end copies report the image they
                        // repeat.
                        mOnItemClickListener.onItemClick(toRealPosition(position));
                    }
                }
            });
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (mIsImageUrl) {

                GlideUtils.setGlide(mImageUrls.get(toRealPosition(position)),R.color.all_D,imageView);
            } else {
                GlideUtils.setGlide(mImages.get(toRealPosition(position)),R.color.all_D,imageView);
            }
            //最外层包一层圆角CardView
            CardView cardView = new CardView(getContext());
            // CardView takes the radius in pixels; the frame padding below leaves a gap around
            // each card.
            cardView.setRadius(30f);
            cardView.addView(imageView);
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.addView(cardView);
            frameLayout.setPadding(30,20,30,20);
            container.addView(frameLayout);
            return frameLayout;


        }
    }
    /**
     * Appends to the existing captions, so repeated calls accumulate; the text changes only on the
     * next page selection.
     */
    public void setTexts(TextView textView,List<String> texts) {
        mTips = textView;
        mTipsDatas.addAll(texts);
    }
    /**
     *开始轮播
     */
    public void startAutoPlay() {
        // The flag keeps a second message from being posted, which would run two loops and double
        // the paging speed.
        if (mAutoPlayAble && !mIsAutoPlaying) {
            mIsAutoPlaying = true;
            mAutoPlayHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY,mAutoPalyTime);
        }
    }

    /**
     *停止轮播
     */
    public void stopAutoPlay() {
        // Clearing the flag lets startAutoPlay post again after the finger lifts.
        if (mAutoPlayAble && mIsAutoPlaying) {
            mIsAutoPlaying = false;
            mAutoPlayHandler.removeMessages(WHAT_AUTO_PLAY);
        }
    }

    /**
     *设置图片资源,网络图片
     */
    public void setImagesUrl(List<String> imageUrls) {
        mIsImageUrl = true;
        this.mImageUrls = imageUrls;
        // One image or none means no dots, no end copies and no auto-play.
        mIsOneImg = this.mImageUrls.size() <= 1;//图片数量小于等于一就不轮播
        initViewPager();
    }

    /**
     *设置图片资源,本地图片
     */
    public void setImages(List<Integer> images) {
        mIsImageUrl = false;
        this.mImages = images;
        mIsOneImg = this.mImages.size() <= 1;//图片数量小于等于一就不轮播
        initViewPager();
    }
    /**
     *设置条目点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     *设置页面切换监听器
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
    /**
     *选中轮播图
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    /**
     * 直接触摸事件。
     *
     * 点击时停止轮播，移开后继续轮播
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_DOWN pauses auto-play and UP, CANCEL or OUTSIDE resume it; the event still goes
        // to super, so swiping works as usual.
        if (mAutoPlayAble) {
            if (!mIsOneImg) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_OUTSIDE:
                        startAutoPlay();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        stopAutoPlay();
                        break;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     *需要减去头部第一页和尾部最后一页
     */
    private int toRealPosition(int pos) {
        if (mIsImageUrl) {
            int realPosition = (pos - 1) % mImageUrls.size();
            if (realPosition < 0)
                realPosition += mImageUrls.size();
            return realPosition;
        } else {
            int realPosition = (pos - 1) % mImages.size();
            if (realPosition < 0)
                realPosition += mImages.size();
            return realPosition;
        }
    }

    /**
     *设置Point的位置
     */
    public void setPoinstPosition(int position) {

        // addRule sets only its own verb, so rules added earlier, including the one from
        // setLayout, stay on these params.
        if (position == CENTER) {
            mPointRealContainerLp.addRule(CENTER_HORIZONTAL);
        } else if (position == LEFT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_LEFT);
        } else if (position == RIGHT) {
            mPointRealContainerLp.addRule(ALIGN_PARENT_RIGHT);
        }
    }

    /**
     *是否显示Point的容器
     */
    public void setPointsIsVisible(boolean pointsIsVisible) {
        // Changes only the container's visibility; mPointsIsVisible keeps its value.
        if (mPointRealContainerLl != null) {
            if (pointsIsVisible) {
                mPointRealContainerLl.setVisibility(View.VISIBLE);
            } else {
                mPointRealContainerLl.setVisibility(View.GONE);
            }
        }
    }
}
