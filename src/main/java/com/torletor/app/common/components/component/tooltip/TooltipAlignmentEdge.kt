/*
 * Names the two edges, top or bottom, against which a tooltip aligns.
 */
package com.torletor.app.common.components.component.tooltip

enum class TooltipAlignmentEdge {
    Top,
    Bottom
}
