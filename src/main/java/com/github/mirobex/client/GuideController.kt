package com.github.mirobex.client

/**
 * MiroBex delegates these to its client, so callers and layers drive one display.
 */
interface GuideController {
    //跳到下一层
    fun goNext()

    //取消
    fun dismiss()
}
