package com.github.mirobex.layer

import android.content.Context
import android.view.View
import com.github.mirobex.client.GuideController

/**
 * One step of a guide. MiroBex.addLayer sets client, rootLayer and nextLayer; the client attaches
 * createView's view to its parent, calls onEnter, and later onExit and removeView with the same view.
 */
abstract class AbsGuideLayer {

    //共用的显示器, goNext / dismiss
    lateinit var client: GuideController

    //第一个添加的层级
    lateinit var rootLayer: AbsGuideLayer

    //下一个层级, 最后一层为null
    var nextLayer: AbsGuideLayer? = null

    private var layerView: View? = null

    /**
     * The view is made once and then returned again, so the client can remove the very view it
     * added.
     */
    fun createView(context: Context): View {
        return layerView ?: onCreateView(context).also { layerView = it }
    }

    //创建当前层级的view
    protected abstract fun onCreateView(context: Context): View

    //显示后
    open fun onEnter() {
    }

    //移除前
    open fun onExit() {
    }
}
