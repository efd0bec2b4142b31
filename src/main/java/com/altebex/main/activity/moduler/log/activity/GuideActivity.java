/*
 * Shows a four-page swipeable guide of images with a button that moves forward one page at a time
 * and, on the last page, opens the login screen. The pager's page listener and the button's click
 * listener share currentPosition, so swipes and taps stay in step for both the label and the next
 * page. The inner adapter builds each page when the pager asks for it. The third page also gets a
 * strip along its bottom; tapping the strip copies fixed text to the clipboard and shows a toast.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;

public class GuideActivity extends FragmentActivity {


    private LinearLayout iv_back;
    private TextView title;
    ViewPager vp;

    TextView tv_nex;
    /**
     * Index of the page on screen, starting at 0 to match the pager's first page. Swipes write it
     * in onPageSelected and button taps increment it, so the button always advances from the page
     * actually shown.
     */
    int currentPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zero insets let the custom title layout run to both edges of the toolbar instead of
        // leaving the default start gap.
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        vp = (ViewPager) findViewById(R.id.vp);

        tv_nex = (TextView) findViewById(R.id.tv_nex);

        title = toolbar.findViewById(R.id.te_title);
        title.setText("示例应用快速使用说明");
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        vp.setAdapter(new MyPagerAdapter());


        // There are only four pages, so a limit of 4 keeps every created page attached: the
        // furthest page is 3 away. The adapter is therefore never asked to remove one.
        vp.setOffscreenPageLimit(4);
        // Gap of 30 pixels between neighbouring pages while swiping.
        vp.setPageMargin(30);

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String aa;
                aa = "onPageSelected: pos=" + position;

                currentPosition = position;
                // Index 3 is the last of the four pages, so it gets the start label. For example,
                // swiping from 2 to 3 switches the label, and swiping back to 2 restores the
                // next-step label.
                if (position==3){
                    tv_nex.setText("开始使用");
                }else {
                    tv_nex.setText("下一步");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

            tv_nex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String aa ;
                    aa = "onClick: a==" + currentPosition;
                    // Indexes 0 to 2 advance one page, e.g. 2 becomes 3 and the pager shows the
                    // last page. At 3 the tap opens login instead, and this activity stays on the
                    // stack because it is not finished.
                    if (currentPosition<3){
                        currentPosition++;
                        vp.setCurrentItem(currentPosition);
                        if (currentPosition==3){
                            tv_nex.setText("开始使用");
                        }
                    }else {
                        startActivity(new Intent(GuideActivity.this,LoginActivity.class));
                    }


                }
            });

    }
    /**
     *适配器类
     */
    public class MyPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        /**
         * 引导页图片资源
         */
        int[] ints ={R.mipmap.ydone,R.mipmap.ydtwo,R.mipmap.ydthree2,R.mipmap.ydfor};
        /**
         * Must stay equal to the length of ints, since instantiateItem indexes that array with
         * every position from 0 to 3.
         */
        @Override
        public int getCount() {

            return 4;
        }

        /**
         * @return 如果返回值为true 那么会将instantiateItem 返回的值当做该控件产生的View对象
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {

            // instantiateItem returns the page view itself, so an identity check is enough to
            // match a view with its object.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView iv = new ImageView(GuideActivity.this);
            iv.setImageDrawable(getResources().getDrawable(ints[position]));

            // Only index 2 is wrapped in a FrameLayout with a tap target. Every other page is the
            // bare ImageView.
            if (position==2){
                FrameLayout page = new FrameLayout(container.getContext());
                page.addView(iv);
                LinearLayout linearLayout = new LinearLayout(container.getContext());

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 获取剪贴板管理服务
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里面

                        cm.setPrimaryClip(ClipData.newPlainText(null,"portal.example"));
                        ToastUtils.showT("已复制到剪贴板");
                    }
                });



                // Added after the image, so the strip is drawn above it and takes taps over the
                // bottom 400 pixels of the page.
                page.addView(linearLayout);
                // The cast holds because addView into a FrameLayout gave the child
                // FrameLayout.LayoutParams. Height 400 is in pixels.
                FrameLayout.LayoutParams  layoutParams1 = (FrameLayout.LayoutParams)linearLayout.getLayoutParams();
                layoutParams1.width = FrameLayout.LayoutParams.MATCH_PARENT;
                layoutParams1.height = 400;
                layoutParams1.gravity = Gravity.BOTTOM;
                linearLayout.setLayoutParams(layoutParams1);
                // The adapter adds the page to the pager itself and returns that same view, which
                // isViewFromObject relies on.
                ViewPager parent = (ViewPager) container;
                parent.addView(page);
                return page;
            }else {
                ViewPager parent = (ViewPager) container;
                parent.addView(iv);
                return iv;
            }
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no adapter state to restore, so restoreState receives
            // nothing to act on.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

    }

}
