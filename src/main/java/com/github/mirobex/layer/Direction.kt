package com.github.mirobex.layer

/**
 * Where a guide view sits next to the highlighted view: TO_BOTTOM puts it below the highlight,
 * TO_LEFT lets it run leftwards from the highlight's right edge.
 */
enum class Direction {
    TO_LEFT,
    TO_BOTTOM
}
