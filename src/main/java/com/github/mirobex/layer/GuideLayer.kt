package com.github.mirobex.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.mirobex.client.GuideController

/**
 * A guide layer: a dimmed mask over the whole parent with a hole over each highlighted view, and
 * guide views placed next to the highlight added before them.
 *
 * GuideLayer(activity)
 *   .addHighLight(button)
 *   .addGuideView(tip, 50, 80, Direction.TO_BOTTOM, Direction.TO_LEFT)
 */
class GuideLayer(@Suppress("UNUSED_PARAMETER") context: Context) : AbsGuideLayer() {

    private val highLights = ArrayList<View>()
    private val guideViews = ArrayList<GuideView>()
    private var onLayerClickListener: OnLayerClickListener? = null
    private var onHighLightDrawListener: OnHighLightDrawListener? = null

    //添加高亮的view
    fun addHighLight(target: View): GuideLayer {
        highLights.add(target)
        return this
    }

    /**
     * Places view next to the last highlight added so far (the whole layer when there is none):
     * vertical TO_BOTTOM puts its top offsetY px below the highlight, otherwise its bottom offsetY
     * px above; horizontal TO_LEFT puts its right edge offsetX px left of the highlight's right
     * edge, otherwise its left edge offsetX px right of the highlight's left edge.
     */
    fun addGuideView(view: View, offsetX: Int, offsetY: Int, vertical: Direction, horizontal: Direction): GuideLayer {
        guideViews.add(GuideView(view, highLights.lastOrNull(), offsetX, offsetY, vertical, horizontal))
        return this
    }

    //点击层级的监听, 不设置时点击不做处理
    fun setOnLayerClickListener(listener: OnLayerClickListener) {
        onLayerClickListener = listener
    }

    //高亮区域的绘制, 不设置时绘制矩形
    fun setOnHighLightDrawListener(listener: OnHighLightDrawListener) {
        onHighLightDrawListener = listener
    }

    override fun onCreateView(context: Context): View = LayerView(context)

    //当前层级在链中的位置, 第一层为0
    private val layerId: Int
        get() {
            var index = 0
            var layer: AbsGuideLayer? = rootLayer
            while (layer != null && layer !== this) {
                index++
                layer = layer.nextLayer
            }
            return index
        }

    private class GuideView(
        val view: View,
        val anchor: View?,
        val offsetX: Int,
        val offsetY: Int,
        val vertical: Direction,
        val horizontal: Direction
    )

    interface OnLayerClickListener {
        fun onClick(layerId: Int, controller: GuideController)
    }

    /**
     * Draws one highlight: whatever is drawn with paint becomes a hole in the mask.
     */
    interface OnHighLightDrawListener {
        fun onDraw(layerId: Int, rect: Rect, canvas: Canvas, paint: Paint)
    }

    private inner class LayerView(context: Context) : FrameLayout(context) {

        private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            for (guide in guideViews) {
                (guide.view.parent as? ViewGroup)?.removeView(guide.view)
                addView(guide.view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
            setOnClickListener { onLayerClickListener?.onClick(layerId, client) }
        }

        //目标view在本层中的位置
        private fun rectOf(target: View): Rect {
            val own = IntArray(2)
            val location = IntArray(2)
            getLocationInWindow(own)
            target.getLocationInWindow(location)
            val left = location[0] - own[0]
            val top = location[1] - own[1]
            return Rect(left, top, left + target.width, top + target.height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            for (guide in guideViews) {
                val anchor = guide.anchor?.let { rectOf(it) } ?: Rect(0, 0, width, height)
                val w = guide.view.measuredWidth
                val h = guide.view.measuredHeight
                val l = if (guide.horizontal == Direction.TO_LEFT) anchor.right - guide.offsetX - w else anchor.left + guide.offsetX
                val t = if (guide.vertical == Direction.TO_BOTTOM) anchor.bottom + guide.offsetY else anchor.top - guide.offsetY - h
                guide.view.layout(l, t, l + w, t + h)
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            for (target in highLights) {
                val rect = rectOf(target)
                val listener = onHighLightDrawListener
                if (listener != null) {
                    listener.onDraw(layerId, rect, canvas, holePaint)
                } else {
                    canvas.drawRect(rect, holePaint)
                }
            }
            canvas.restoreToCount(saved)
            super.dispatchDraw(canvas)
        }
    }

    private companion object {
        //遮罩颜色
        const val MASK_COLOR = 0xB3000000.toInt()
    }
}
