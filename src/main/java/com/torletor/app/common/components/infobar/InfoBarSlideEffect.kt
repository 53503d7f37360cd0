/*
 * Picks an info bar's slide-in direction: none, top or bottom.
 */
package com.torletor.app.common.components.infobar

enum class InfoBarSlideEffect { NONE, FROM_TOP, FROM_BOTTOM }
