/*
 * Chains guide layers into a linked sequence and shows them one at a time on a FrameLayout through
 * a shared GuideClient, which also receives the delegated goNext and dismiss calls. Layers must be
 * added before show is called.
 */
package com.github.mirobex

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import com.github.mirobex.client.GuideClient
import com.github.mirobex.client.GuideClientImpl
import com.github.mirobex.client.GuideController
import com.github.mirobex.layer.AbsGuideLayer

/**
 * MiroBex
 *
 * MiroBex(activity)
 *   .addLayer(TopLayer1())
 *   .addLayer(TopLayer2())
 *   .addLayer(TopLayer3())
 *   .show()
 *
 */
class MiroBex private constructor(
    //父容器
    layout: FrameLayout,
    //显示器
    private val client: GuideClient
) : GuideController by client {
    private var rootLayer: AbsGuideLayer? = null
    //上一个guideLayer
    private var lastLayer: AbsGuideLayer? = null

    init {
        client.parentView = layout
    }

    //设置层级
    private fun setRootLayer(layer: AbsGuideLayer) {
        rootLayer = layer
    }

    //添加view层级
    fun addLayer(layer: AbsGuideLayer): MiroBex {
        layer.client = client
        // Adding A, B and C gives A.next = B and B.next = C, with A as the rootLayer of all three,
        // so show starts at A.
        if (lastLayer != null) {
            lastLayer!!.nextLayer = layer
            layer.rootLayer = lastLayer!!.rootLayer
        } else {
            layer.rootLayer = layer
        }
        lastLayer = layer
        return this
    }

    //展示
    fun show() {
        // If no layer was added, lastLayer is null, so this throws instead of showing.
        if (lastLayer?.rootLayer != null) {
            client.currentLayer = lastLayer!!.rootLayer
            client.show()
        } else {
            throw IllegalArgumentException("Please check if GuideLayers is empty!!!")
        }
    }

    constructor(parentView: FrameLayout) : this(parentView, GuideClientImpl())

    /**
     * Throws ClassCastException if the decor view is not a FrameLayout.
     */
    constructor(activity: Activity) : this(activity.window.decorView as FrameLayout)

    constructor(dialog: Dialog) : this(dialog.window!!.decorView as FrameLayout)

    val currentLayer: AbsGuideLayer?
        get() = client.currentLayer

}
