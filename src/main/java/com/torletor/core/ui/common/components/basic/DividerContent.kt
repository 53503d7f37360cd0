/*
 * Draws a solid bar of the given thickness and colour that stretches along its parent, either
 * vertically or horizontally depending on an integer flag.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a vertical divider when [enabled] is 0 and a horizontal one otherwise.
 */
@Composable
internal fun AnimatedVisibilityScope.DividerContent(
    enabled: Int,
    thickness: Dp,
    color: Color,
) {
    // Only 0 selects the vertical bar; any other value, negative ones included, gives the
    // horizontal bar.
    if (enabled == 0) {
        Box(modifier = Modifier.width(thickness).fillMaxHeight().background(color))
    } else {
        Box(modifier = Modifier.height(thickness).fillMaxWidth().background(color))
    }
}
