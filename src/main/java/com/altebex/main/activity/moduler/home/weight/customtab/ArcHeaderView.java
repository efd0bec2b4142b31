package com.altebex.main.activity.moduler.home.weight.customtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Header background of the home and task tabs: filled top to bottom with a gradient from the
 * start colour to the end colour, with a bottom edge that bends down in an arc.
 */
public class ArcHeaderView extends View {
    private Paint mPaint;
    private Path mPath;
    private int mStartColor = 0xFF6EB6EF;
    private int mEndColor = 0xFF2C93E2;
    //弧形的高度
    private int mArcHeight;

    public ArcHeaderView(Context context) {
        this(context, null);
    }

    public ArcHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
        mArcHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the colours of the top and the bottom of the header and redraws it.
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int arcHeight = Math.min(mArcHeight, height / 2);
        mPaint.setShader(new LinearGradient(0, 0, 0, height, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - arcHeight);
        mPath.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
