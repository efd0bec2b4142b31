/*
 * Animates floating hearts. addFavor() adds a heart view at the bottom centre and drives it with a
 * three-second ValueAnimator along a cubic Bezier curve to a random point on the top edge, fading
 * and scaling it as it goes. Running animators are kept in a list shared with clean(), which
 * cancels them and drops every child view. Each animator's end listener removes its own list entry
 * and its heart.
 */
package com.altebex.main.activity.moduler.live.view.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Likes of a live: each addFavor() sends one heart of a random colour up from the bottom centre
 * along a random curve, fading out until it is removed at the top. clean() removes the hearts in
 * flight; release() does the same when the screen goes.
 */
public class HeartLayout extends RelativeLayout {

    /**
     * Flight time of one heart, in milliseconds.
     */
    private static final long DURATION = 3000;
    private static final int[] COLORS = {
            Color.parseColor("#FF5A5F"), Color.parseColor("#FFB400"), Color.parseColor("#2B8BFF"),
            Color.parseColor("#8BC34A"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0")};

    private final Random random = new Random();
    /**
     * Animators still running; kept so clean() can stop them.
     */
    private final List<ValueAnimator> animators = new ArrayList<>();
    private int heartSize;

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The heart's side is 28 dp, for example 84 px at density 3.
        heartSize = (int) (28 * getResources().getDisplayMetrics().density);
    }

    public void addFavor() {
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(heartSize, heartSize);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // Before the first layout, width and height are 0, so a box 4 hearts wide and 8 hearts
        // high is used instead to still give a usable path.
        final int width = getWidth() > 0 ? getWidth() : heartSize * 4;
        final int height = getHeight() > 0 ? getHeight() : heartSize * 8;
        final PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        // Math.max(1, ...) keeps the bound of nextInt positive when the layout is no wider than a
        // heart; the bound is then 1 and the end x is 0.
        final PointF end = new PointF(random.nextInt(Math.max(1, width - heartSize)), 0);
        // The two control points sit at three quarters and one quarter of the height, each at a
        // random x, and bend the curve sideways.
        final PointF control1 = new PointF(random.nextInt(Math.max(1, width)), height * 3 / 4f);
        final PointF control2 = new PointF(random.nextInt(Math.max(1, width)), height / 4f);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Cubic Bezier at t: the weights u³, 3u²t, 3ut² and t³ sum to 1, so t=0 gives
                // start and t=1 gives end.
                float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
                float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
                // The heart is laid out at the bottom centre, the same spot as start, so its
                // offset from start is the translation it needs.
                heart.setTranslationX(x - start.x);
                heart.setTranslationY(y - start.y);
                heart.setAlpha(1 - t);
                // Pop-in: the scale is 0.4 at t=0, 0.7 at t=0.05, and 1.0 from t=0.1 on.
                float scale = t < 0.1f ? 0.4f + 6 * t : 1f;
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on a normal finish and also after cancel(), so each heart leaves the list
                // and the layout either way.
                animators.remove(animator);
                removeView(heart);
            }
        });
        animators.add(animator);
        animator.start();
    }

    public void clean() {
        // Iterates over a copy because each cancel() runs the end listener, which removes entries
        // from animators during the loop.
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }

    public void release() {
        clean();
    }

    /**
     * One heart, filled with its colour.
     */
    private static class HeartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.3f);
            // Left half of the heart: from the notch at 30% of the height, out past the left edge,
            // down to the tip at 95%; the next curve mirrors it on the right.
            path.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2, h * 0.95f);
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2, h * 0.95f);
            canvas.drawPath(path, paint);
        }
    }
}
