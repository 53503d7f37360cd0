/*
 * Lists the three slots a tooltip box lays out: content, overlay and tooltip.
 */
package com.torletor.app.common.components.component.tooltip

enum class TooltipBoxSlots { Content, Overlay, Tooltip }
