/*
 * Text view that takes its text, color and size from custom XML attributes and, at every measure
 * pass, resizes itself and replaces its displayed text with a version a helper ellipsizes to the
 * measured width. onMeasure first lets the parent measure, then picks its own size, then setMyText
 * applies color, size, width, a height of two font lines and the shortened text. The text field is
 * read only during measuring, so setInitText takes effect on the next measure pass.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.selectaddress.utils.Utils;

/**
 * 多行省略显示的文本
 */
public class MyEllipsisTextView extends AppCompatTextView
{
    private static final String TAG= MyEllipsisTextView.class.getSimpleName() ;
    private String text ;
    private float mTextSize ; //我的字体大小
    private int mTextColor ;  //我的字体颜色

    private Paint mPaint ;    //控制字体画笔
    private Rect mBound ;
    private int mWidth ;

    public MyEllipsisTextView(Context context) {
        this(context,null);
    }

    public MyEllipsisTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr); // 调用super父类的此构造方法

        //获得我们所自定义的样式属性：0 文本，1 字体颜色，2 字体大小
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyEllipsisTextView, defStyleAttr, 0);
        text = a.getString(R.styleable.MyEllipsisTextView_met_text);
        // getDimension returns pixels, so the fallback of 15 is 15 pixels, which is why setMyText
        // applies it with COMPLEX_UNIT_PX.
        mTextSize = a.getDimension(R.styleable.MyEllipsisTextView_met_textSize, 15);
        mTextColor = a.getColor(R.styleable.MyEllipsisTextView_met_textColor, Color.YELLOW);
        a.recycle(); //注意：TypedArray final Theme 在使用完这个属性资源的时候需要执行回收方法

        init() ;
    }


    /**
     * Builds the paint used to measure text bounds; it must exist before onMeasure, which reads it
     * for AT_MOST sizes.
     */
    private void init(){

        /**
         * 获得绘制文本的宽和高
         */
        mPaint = new Paint() ;
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mBound = new Rect() ;
        if(text!=null){
            mPaint.getTextBounds(text,0,text.length(),mBound) ;
        }

    }
    /**
     * 给TextView控件赋文本值
     */
    private void setMyText()
    {
        /**
         * 设置一系列属性;
         */
        setTextColor(mTextColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        setWidth(mWidth);
        // Leaves room for two lines of text at the current size.
        setHeight(Utils.getFontHeight(mTextSize)*2);
        setText(Utils.ellipsizeString(this, text, mWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpeceMode = MeasureSpec.getMode(widthMeasureSpec); // UNSPECIFIED || AT_MOST || EXACTLY ;
        int heightSpeceMode = MeasureSpec.getMode(heightMeasureSpec); // UNSPECIFIED || AT_MOST || EXACTLY ;

        int heightSpeceSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpeceSize = MeasureSpec.getSize(widthMeasureSpec);
        // The spec size is kept as the ellipsizing width whatever the mode.
        mWidth = widthSpeceSize ;

        /**
         * 如果是固定值则不变，？sp，？dp 精确期望的尺寸数值；
         */
        int width = widthSpeceSize ;
        int height = heightSpeceSize ;
        // For an AT_MOST height the view hugs the text bounds plus vertical padding; a null text
        // leaves an empty bound, giving padding only.
        if(MeasureSpec.AT_MOST == heightSpeceMode){
            Rect bound = new Rect() ;
            if(text!=null){
                mPaint.getTextBounds(text,0,text.length(),bound);
            }
            height = bound.height() + getPaddingBottom() + getPaddingTop() ;
        }
        if(MeasureSpec.AT_MOST == widthSpeceMode){
            Rect bound = new Rect() ;
            if(text!=null){
                mPaint.getTextBounds(text,0,text.length(),bound);
            }
            width = bound.width() + getPaddingLeft() + getPaddingRight() ;
        }
        setMeasuredDimension(width,height);
        // Runs after setMeasuredDimension so the text is ellipsized to the width just taken from
        // the spec.
        setMyText();
    }
    /**
     * Only stores the text; nothing here requests a new layout, and the bounds computed in init
     * are not refreshed.
     */
    public void setInitText(String text){
      this.text = text ;
    }
}
