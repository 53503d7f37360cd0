package com.torletor.core.ui.infobar

/**
 * Slide effect for the info bar animation.
 *
 * NONE: No animation.
 *
 * FROM_TOP: The info bar slides in from the top.
 *
 * FROM_BOTTOM: The info bar slides in from the bottom.
 */
enum class InfoBarSlideEffect {
    /**
     * Declaration order sets the ordinals; NONE is 0.
     */
    NONE, FROM_TOP, FROM_BOTTOM
}
