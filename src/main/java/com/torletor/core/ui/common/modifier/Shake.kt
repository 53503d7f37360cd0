package com.torletor.core.ui.common.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Shakes the element sideways once each time [key] changes while [enabled], e.g. a character
 * count that goes further over its limit.
 */
fun Modifier.shake(key: Any?, enabled: Boolean): Modifier = composed {
    val offset = remember { Animatable(0f) }
    val amplitude = with(LocalDensity.current) { 4.dp.toPx() }
    LaunchedEffect(key, enabled) {
        if (enabled) {
            offset.animateTo(0f, keyframes {
                durationMillis = 300
                amplitude at 50
                -amplitude at 100
                amplitude at 150
                -amplitude at 200
                amplitude / 2 at 250
            })
        }
    }
    graphicsLayer { translationX = offset.value }
}
