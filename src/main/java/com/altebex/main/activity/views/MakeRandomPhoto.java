/*
 * Draws avatar bitmaps on a canvas: either one solid-color tile with the last few characters of a
 * name centered on it, or a 2x2 grid built from four given bitmaps. Size, colors, font size and
 * character count live in fields that the chained setters change and every later draw reads, so
 * settings made through the shared getInstance object carry over to all its callers. Passing zero
 * to any setter restores that setting's default. The Drawable methods only wrap the Bitmap
 * results.
 */
package com.altebex.main.activity.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class MakeRandomPhoto {
    // 默认的字体大小
    private final int DEFAULT_FONT_SIZE = 20;
    // 默认字体颜色，白色
    private final int DEFAULT_FONT_COLOR = Color.parseColor("#FFFFFF");
    // 默认宽度
    private final int DEFAULT_WIDTH = 60;
    // 默认高度
    private final int DEFAULT_HEIGHT = 60;
    // 默认显示的字符数
    private final int DEFAULT_SHOW_NUM = 2;
    // 默认背景色
    private final int DEFAULT_COLOR = Color.parseColor("#F7A0C7");


    private int width = DEFAULT_WIDTH;
    private int height = DEFAULT_HEIGHT;
    private int color = DEFAULT_COLOR;
    private int fontSize = DEFAULT_FONT_SIZE;
    private int fontColor = DEFAULT_FONT_COLOR;
    private int showNum = DEFAULT_SHOW_NUM;

    private Paint mPaint;
    private Paint.FontMetrics fm;

    /**
     * Shared object handed out by getInstance; the public constructor still allows separate
     * objects with their own settings.
     */
    public static MakeRandomPhoto instance;

    public MakeRandomPhoto() {
    }

    /**
     * Creates the shared object on first call; the second null check inside the class lock keeps
     * two racing threads from each creating one.
     */
    public static MakeRandomPhoto getInstance() {
        if (instance == null) {
            synchronized (MakeRandomPhoto.class) {
                if (instance == null) {
                    instance = new MakeRandomPhoto();
                }
            }
        }
        return instance;
    }

    // 传入左上、右上、左下、右下四张图片的bitmap，返回合并的bp
    public Bitmap makeGroupPhotoBp(Bitmap bp1, Bitmap bp2, Bitmap bp3,
                                   Bitmap bp4) {
        // 构建  bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2,
                Bitmap.Config.RGB_565);
        // 绑定到canvas上
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        // 绘制到 canvas上

        canvas.drawBitmap(bp1, 0, 0, paint);
        // Each source is drawn unscaled at the top-left of its quadrant: with width 60 and height
        // 60 the result is 120x120 and bp2 starts at (60, 0), bp3 at (0, 60), bp4 at (60, 60), so
        // a larger source spills into the neighbouring quadrant or past the edge.
        canvas.drawBitmap(bp2, width, 0, paint);
        canvas.drawBitmap(bp3, 0, height, paint);
        canvas.drawBitmap(bp4, width, height, paint);

        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 生成随机头像
     *
     * @param bp1
     * @param bp2
     * @param bp3
     * @param bp4
     * @return
     */
    public Drawable makeGroupPhotoDrawable(Bitmap bp1, Bitmap bp2, Bitmap bp3,
                                           Bitmap bp4) {

        return new BitmapDrawable(makeGroupPhotoBp(bp1, bp2, bp3, bp4));
    }

    /**
     * 生成单个随机头像
     *
     * @param name
     * @return
     */
    public Bitmap makeRandomPhotoBp(String name) {
        // A null or empty name becomes four spaces, so the tile shows only the background.
        if (name == null || "".equals(name)) {
            name = "    ";
        }

        // 如果 名字的长度比预计显示的长度长，则截断
        if (name.length() > showNum) {
            // Keeps the last showNum characters: "abcde" with showNum 2 gives substring(3, 5) =
            // "de"; names of showNum characters or fewer are drawn whole.
            name = name.substring(name.length() - showNum, name.length());
        }

        // 构建  bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);

        // 绑定到canvas上
        Canvas canvas = new Canvas(bitmap);

        // The paint and its font metrics are rebuilt on each call so they pick up the current
        // fontSize and fontColor.
        mPaint = new Paint();
        mPaint.setColor(fontColor);
        mPaint.setTextSize(fontSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        fm = mPaint.getFontMetrics();
        // 绘制界面

        canvas.drawColor(color);
        // Centered alignment puts the text's horizontal middle at width / 2, and the baseline sits
        // (-ascent - descent) / 2 below the vertical middle, which centers the glyph box: ascent
        // -18, descent 5 and height 60 give a baseline of 30 + 6.5 = 36.5.
        canvas.drawText(name, width / 2, height / 2 - fm.descent
                + (fm.descent - fm.ascent) / 2, mPaint);

        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * 生成单个随机头像
     *
     * @param name
     * @return
     */
    public Drawable makeRandomPhotoDrawable(String name) {
        return new BitmapDrawable(makeRandomPhotoBp(name));
    }

    /**
     * 设置背景颜色
     *
     * @param color
     * @return
     */
    public MakeRandomPhoto setBackGroudColor(int color) {
        // Zero restores the default; any other value, negative included, is stored unchanged, and
        // this is returned so setters can be chained.
        if (color == 0) {
            this.color = DEFAULT_COLOR;
        } else {
            this.color = color;
        }

        return this;
    }

    /**
     * 设置高度
     *
     * @param height
     * @return
     */
    public MakeRandomPhoto setHeight(int height) {
        if (height == 0) {
            this.height = DEFAULT_HEIGHT;
        } else {
            this.height = height;
        }
        return this;

    }

    /**
     * 设置要显示的字符个数
     *
     * @param showNum
     * @return
     */
    public MakeRandomPhoto setShowNum(int showNum) {
        // The count is how many trailing name characters makeRandomPhotoBp keeps.
        if (showNum == 0) {
            this.showNum = DEFAULT_SHOW_NUM;
        } else {
            this.showNum = showNum;
        }
        return this;

    }

    /**
     * 设置字体颜色
     *
     * @param fontColor
     * @return
     */
    public MakeRandomPhoto setTxtColor(int fontColor) {
        if (fontColor == 0) {
            this.fontColor = DEFAULT_FONT_COLOR;
        } else {
            this.fontColor = fontColor;
        }
        return this;
    }

    /**
     * 设置 字体大小
     *
     * @param fontSize
     * @return
     */
    public MakeRandomPhoto setTxtSize(int fontSize) {
        if (fontSize == 0) {
            this.fontSize = DEFAULT_FONT_SIZE;
        } else {
            this.fontSize = fontSize;
        }
        return this;
    }

    /**
     * 设置 宽度
     *
     * @param width
     * @return
     */
    public MakeRandomPhoto setWidth(int width) {
        // Width is also each quadrant's size in makeGroupPhotoBp, whose output is twice this value
        // wide.
        if (width == 0) {
            this.width = DEFAULT_WIDTH;
        } else {
            this.width = width;
        }
        return this;
    }
}
