package com.torletor.core.ui.common.components.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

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

/**
 * [count] of [maxCount] ("12/500" with [showLimit], else the characters left), in
 * [limitExceededTextStyle] once over the limit (the composer's bar).
 */
@Composable
fun CharacterCounter(
    count: Int,
    maxCount: Int,
    textStyle: TextStyle,
    limitExceededTextStyle: TextStyle,
    showLimit: Boolean = false,
    animated: Boolean = false,
) {
    Text(
        text = if (showLimit) "$count/$maxCount" else (maxCount - count).toString(),
        style = if (count > maxCount) limitExceededTextStyle else textStyle,
    )
}
