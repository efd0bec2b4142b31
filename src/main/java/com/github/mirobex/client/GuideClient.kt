/*
 * Contract for a display that places guide layers into a parent view and shows them.
 */
package com.github.mirobex.client

import android.widget.FrameLayout
import com.github.mirobex.layer.AbsGuideLayer

interface GuideClient : GuideController {

    //当前view的视图根节点
    var parentView: FrameLayout

    //当前绑定显示的view
    var currentLayer: AbsGuideLayer

    fun show()
}
