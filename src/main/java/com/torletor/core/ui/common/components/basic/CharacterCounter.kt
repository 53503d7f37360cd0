package com.torletor.core.ui.common.components.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The characters left of [maxCount] once [count] comes within a tenth of it; in the error colour
 * when the text is over the limit. Nothing shows further from the limit.
 */
@Composable
fun CharacterCounter(count: Int, maxCount: Int) {
    val left = maxCount - count
    if (left > maxCount / 10) return
    Text(
        text = left.toString(),
        color = if (left < 0) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.caption,
    )
}
