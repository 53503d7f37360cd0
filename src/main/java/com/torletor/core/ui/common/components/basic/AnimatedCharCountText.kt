/*
 * Draws a character-count text inside the caller's scope: the given modifier, maxCount and
 * highlight go through H1.c_2.K to build the text modifier, and W2_2.b emits text with that
 * modifier, the chosen style and the passed composer.
 */
package com.torletor.core.ui.common.components.basic

import app.ui.prediction.W2_2
import q1.S_2

/**
 * AnimatedVisibility content of OverMaxCharCountText. Renders [text]; the style is
 * [errorColor] while focused and not disabled, otherwise [normalColor].
 */
class AnimatedCharCountText(
    val text: String,
    val modifier: I0.t_2,
    val maxCount: Int,
    val highlight: Boolean,
    val isFocused: Boolean,
    val isDisabled: Boolean,
    val errorColor: S_2,
    val normalColor: S_2,
) : Function3<x.x_2, v0.m_2, Int, Unit> {
    override fun invoke(mseVar1: x.x_2, composer: v0.m_2, i2: Int) {
        // The f() check gates both the i call carrying this location string and the h call at the
        // end, so the two are always made as a pair around the body.
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.OverMaxCharCountText.<anonymous>.<anonymous> (OverMaxCharCountText.kt:90)")
        }
        val textModifier = H1.c_2.K(modifier, maxCount, highlight)
        val style = if (isFocused && !isDisabled) errorColor else normalColor
        // Only text, modifier, style and composer vary here; the mseVar1 scope and i2 are never
        // read.
        W2_2.b(text, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65532)
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    }
}
