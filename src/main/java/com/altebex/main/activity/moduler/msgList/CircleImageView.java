/*
 * Draws the view's bitmap clipped to a circle. onMeasure caches the measured width, height and
 * radius in fields. onDraw rebuilds a BitmapShader from the current drawable on every draw, scales
 * it to cover the view, and paints a filled circle centred in the view. A drawable that is not
 * bitmap-backed falls back to the normal ImageView drawing. One Paint and one Matrix are reused
 * across draws.
 */
package com.altebex.main.activity.moduler.msgList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    //画笔
    private Paint paint  = new Paint();
    private Matrix matrix;
    private float width;
    private float height;
    private float radius;
    public CircleImageView(Context context){
        this(context,null);
    }
    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    /**
     * Reads width and height, so it gives a correct scale only after onMeasure has run; before
     * that both are 0 and the scale is 0.
     */
    private BitmapShader initBitmapShader() {
        // Only a BitmapDrawable holding a bitmap can back the shader; otherwise null is returned.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        if (bitmap == null) {
            return null;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        // Taking the larger ratio makes the bitmap cover both sides. For example, a 100x100 view
        // and a 200x50 bitmap give max(0.5, 2) = 2, so the bitmap becomes 400x100. With no
        // translation the image is anchored at the top-left, and the overflow to the right falls
        // outside the circle.
        float scale = Math.max(width / bitmap.getWidth(),height / bitmap.getHeight());
        matrix.setScale(scale,scale);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BitmapShader shader = initBitmapShader();
        if (shader == null) {
            super.onDraw(canvas);
            return;
        }
        paint.setShader(shader);
        // The shader works in view coordinates, so the circle shows the part of the scaled bitmap
        // under it.
        canvas.drawCircle(width/2,height/2,radius,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Half the shorter side keeps the circle inside the view; for a 120x80 view the radius is
        // 40.
        radius = Math.min(width,height) / 2;
    }
}
