/*
 * Adds the current guide layer's view full size to the parent view, steps through the layer chain,
 * and calls each layer's enter and exit hooks.
 */
package com.github.mirobex.client

import android.widget.FrameLayout
import com.github.mirobex.layer.AbsGuideLayer

class GuideClientImpl : GuideClient {

    override lateinit var parentView: FrameLayout
    override lateinit var currentLayer: AbsGuideLayer

    private val context get() = parentView.context

    override fun show() {
        // The runnable runs later on the UI thread, not inside this call, so the view is added and
        // onEnter is called after show returns.
        parentView.post {
            parentView.addView(
                currentLayer.createView(context),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            currentLayer.onEnter()
        }
    }

    override fun goNext() {
        currentLayer.onExit()
        val view = currentLayer.createView(context)
        currentLayer.nextLayer?.also {
            currentLayer = it
            show()
        }
        // Removes the view taken from the layer before advancing, not the view of the layer that
        // is now current.
        parentView.removeView(view)
    }

    override fun dismiss() {
        currentLayer.onExit()
        parentView.removeView(currentLayer.createView(context))
    }

}
