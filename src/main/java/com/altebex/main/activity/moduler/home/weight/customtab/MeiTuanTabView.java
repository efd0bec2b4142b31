/*
 * Draws a bottom bar of three tabs, each an icon over a title, and animates a change of selection.
 * A touch picks a tab by splitting the width into equal slots, notifies the listener, then runs an
 * animator from 0 to 2 whose value is held in animatorValue and read by onDraw. In the first half
 * the selected icon sits on a flat white bar inside a growing circle. In the second half the bar's
 * top edge bulges up around that tab while the circle becomes a drop that rises with its icon.
 */
package com.altebex.main.activity.moduler.home.weight.customtab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.altebex.main.activity.R;

public class MeiTuanTabView extends View {

    /**
     * Standard constant for drawing a quarter circle as one cubic Bézier segment; it sets the
     * handle lengths of the bulge and drop curves.
     */
    private static float bezierKappa = 0.55194f;
    OnClickListener listener = null;
    private String[] titles = {"首页", "学习", "我的"};
    /**
     * Bitmaps from this set are drawn for unselected tabs.
     */
    private int[] iconRes = {R.mipmap.home_b, R.mipmap.learn_b, R.mipmap.wode_b};

    /**
     * Drawn for the selected tab; this set's sizes, not the other's, drive icon centring and the
     * measured height.
     */
    private int[] iconResNo = {R.mipmap.home_a, R.mipmap.learn_a, R.mipmap.wode_a};
    private Bitmap[] iconBitmaps;
    private Bitmap[] iconBitmapsNo;
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private Paint paint;
    private Paint paintTU;
    private float padding;
    private int selectIndex = 0;
    /**
     * Runs 0 to 2 during an animation; it starts at 2 so the first draw already shows the settled,
     * raised state.
     */
    private float animatorValue = 2;
    private ValueAnimator valueAnimator;
    private int inconHeight0;
    private int inconWidth0;
    private int inconHeight1;
    private int inconWidth1;
    private int inconHeight2;
    private int inconWidth2;
    private int inconHeight;
    private int inconWidth;
    private Path circlrPath = new Path();
    private Path bgPath = new Path();
    private Path bgPathLine = new Path();

    public MeiTuanTabView(Context context) {
        this(context, null);
    }

    public MeiTuanTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        iconBitmaps = new Bitmap[iconRes.length];
        iconBitmapsNo = new Bitmap[iconRes.length];
        for (int i = 0; i < iconRes.length; i++) {
            iconBitmaps[i] = BitmapFactory.decodeResource(getResources(), iconRes[i]);
            iconBitmapsNo[i] = BitmapFactory.decodeResource(getResources(), iconResNo[i]);
        }

        // Sizes are read for exactly indices 0 to 2, so adding a tab also needs new fields here
        // and new branches in onDraw.
        inconHeight0 = iconBitmapsNo[0].getHeight();
        inconWidth0 = iconBitmapsNo[0].getWidth();
        inconHeight1 = iconBitmapsNo[1].getHeight();
        inconWidth1 = iconBitmapsNo[1].getWidth();
        inconHeight2 = iconBitmapsNo[2].getHeight();
        inconWidth2 = iconBitmapsNo[2].getWidth();


        // Keeps the largest of the three: if icon 0 is not strictly tallest, the larger of 1 and 2
        // is at least as tall. For heights 40, 48, 48 this gives 48.
        if (inconHeight0 > inconHeight1 && inconHeight0 > inconHeight2) {
            inconHeight = inconHeight0;
        } else if (inconHeight2 > inconHeight1) {
            inconHeight = inconHeight2;
        } else {
            inconHeight = inconHeight1;
        }

        if (inconWidth0 > inconWidth1 && inconWidth0 > inconWidth2) {
            inconWidth = inconWidth0;
        } else if (inconWidth2 > inconWidth1) {
            inconWidth = inconWidth2;
        } else {
            inconWidth = inconWidth1;
        }

        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp2px(15));
        // Metrics are read after the text size is set because ascent and descent scale with it,
        // and they feed both onMeasure and the title baseline.
        paint.getFontMetrics(fontMetrics);
        paint.setAntiAlias(true);

        padding = dp2px(8);

        //背景画笔
        paintTU = new Paint();
        paintTU.setStyle(Paint.Style.STROKE);
        paintTU.setStrokeWidth(2);
        paintTU.setColor(Color.parseColor("#DDDDDD"));

    }

    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 获取选中index
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆形半径
        float w = inconHeight / 2 + padding;
        float tabWidth = getWidth() * 1f / iconResNo.length;
        float top = padding * 2;

        float rlet = getWidth();
        // Runs two paddings past the view's bottom so the fill always reaches the bottom edge.
        float fiottom = getHeight() + padding * 2;

        paint.setColor(Color.WHITE);
        if (animatorValue < 1) {
            //背景
            canvas.drawRect(0, top, rlet, fiottom, paint);
        } else {
            //弧形高度
            float y = padding * (1 - (animatorValue - 1));

            //背景
            float x = tabWidth * selectIndex + tabWidth / 2.0f;

            float left = x - (w + padding) - padding;
            float right = x + (w + padding) + padding;

            float cpLeftX = x - (w + padding);
            float cpRightX = x + (w + padding);


            // Only the outline uses this control point, 20px right of the one the filled path
            // uses.
            float leftapx = cpLeftX + 20;

            // Outline is left open and stroked grey, so no line is drawn up the left side, and its
            // bottom run lies below the view.
            bgPathLine.reset();
            bgPathLine.moveTo(0, top);

            //第一段绘制  -w2 -w
            bgPathLine.lineTo(left, top);

            //第二段绘制
            bgPathLine.cubicTo(leftapx, top, cpLeftX, y, x, y);

            //第三段绘制
            bgPathLine.cubicTo(x + (w + padding) * bezierKappa, y, cpRightX, top, right, top);

            //第四段绘制
            bgPathLine.lineTo(rlet, top);
            bgPathLine.lineTo(rlet, fiottom);
            bgPathLine.lineTo(0, fiottom);

            bgPath.reset();
            bgPath.moveTo(0, top);

            //第一段绘制  -w2 -w
            bgPath.lineTo(left, top);

            //第二段绘制
            bgPath.cubicTo(cpLeftX, top, cpLeftX, y, x, y);

            //第三段绘制
            bgPath.cubicTo(x + (w + padding) * bezierKappa, y, cpRightX, top, right, top);

            //第四段绘制
            bgPath.lineTo(rlet, top);
            bgPath.lineTo(rlet, fiottom);
            bgPath.lineTo(0, fiottom);
            bgPath.close();


            // Fill first, then stroke, so the grey edge stays on top of the white.
            canvas.drawPath(bgPath, paint);
            canvas.drawPath(bgPathLine, paintTU);
        }

        for (int i = 0; i < iconResNo.length; i++) {
            float tabX = i * tabWidth + tabWidth / 2.0f;
            float tabY = padding * 3;
            float iconX = 0;
            if (i == 0) {
                iconX = tabX - inconWidth0 / 2;
            } else if (i == 1) {
                iconX = tabX - inconWidth1 / 2;
            } else if (i == 2) {
                iconX = tabX - inconWidth2 / 2;
            }

            float iconY = tabY + inconHeight / 2;

            float textX = tabX;
            // Baseline placed so the text's descent ends one padding above the view's bottom.
            float textY = getHeight() - padding - fontMetrics.descent;

            if (selectIndex == i) {
                paint.setColor(Color.parseColor("#4b9afb"));

                if (animatorValue < 1) {
                    //圆形半径
                    w *= animatorValue;
                    //画选中圆形
                    canvas.drawCircle(tabX, iconY, w, paint);
                    canvas.drawBitmap(iconBitmapsNo[i], iconX, tabY, null);
                } else {
                    float ym = animatorValue - 1;
                    float y = padding * ym;
                    iconY = iconY - y;
                    tabY = tabY - y;
                    // Tail stretch rises then falls: with padding 16, ym 0.25 gives 4, 0.5 gives
                    // 8, 0.75 gives 4 and 1 gives 0, so the drop ends as a circle.
                    float k = ym >= 0.5 ? padding * (0.5f - (ym - 0.5f)) : padding * ym;
                    float leftX = tabX - w;
                    float rightX = tabX + w;
                    //水滴底部 y
                    float sleftY = iconY + w + k;

                    circlrPath.reset();
                    //第一段绘制
                    circlrPath.moveTo(tabX - w, iconY);
                    //第二段绘制
                    circlrPath.addArc(leftX, iconY - w, rightX, iconY + w, 180, 180);
                    //第三段绘制
                    circlrPath.cubicTo(rightX, iconY + w * bezierKappa, tabX + w * bezierKappa, sleftY, tabX, sleftY);
                    //第四段绘制
                    circlrPath.cubicTo(tabX - w * bezierKappa, sleftY, leftX, iconY + w * bezierKappa, leftX, iconY);
                    canvas.drawPath(circlrPath, paint);

                    canvas.drawBitmap(iconBitmapsNo[i], iconX, tabY, null);
                }
                canvas.drawText(titles[i], textX, textY, paint);
            } else {
                paint.setColor(Color.parseColor("#333333"));
                canvas.drawText(titles[i], textX, textY, paint);
                canvas.drawBitmap(iconBitmaps[i], iconX, tabY, null);
            }


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Five paddings, the tallest icon and the text height: padding 16, icon 48 and text 40
        // give 168. Width is taken straight from the parent's spec.
        int height = (int) (padding * 5 + inconHeight + fontMetrics.descent - fontMetrics.ascent);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float tabWidth = getWidth() * 1f / iconRes.length;
            // On a 1080px view each slot is 360px, so a touch at x=700 picks index 1.
            int index = (int) (event.getX() / tabWidth);

            // Returning false on the down event means the rest of that gesture is not delivered to
            // this view.
            if (index == selectIndex) return false;

            selectIndex = index;

            //动画
            if (valueAnimator != null && valueAnimator.isRunning()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            if (listener != null) {
                // Runs after selectIndex is updated, so getSelectIndex already returns the new tab
                // inside onClick.
                listener.onClick();
            }
            valueAnimator = ValueAnimator.ofFloat(0, 2);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatorValue = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.start();

        }
        return true;
    }

    /**
     * Overloads View's setter with this view's own listener type; onTouchEvent never calls super,
     * so tab changes are reported only through this listener.
     */
    public void setOnClickListener(OnClickListener listenerIn) {
        listener = listenerIn;
    }

    public interface OnClickListener {
        void onClick();
    }
}
