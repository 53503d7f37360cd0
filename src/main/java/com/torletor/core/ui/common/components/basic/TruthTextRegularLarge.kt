package com.torletor.core.ui.common.components.basic

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * A title in the regular large style, on one line; a text longer than [maxCharacters] is cut
 * there with an ellipsis.
 */
@Composable
fun TruthTextRegularLarge(text: String, modifier: Modifier = Modifier, maxCharacters: Int = Int.MAX_VALUE) {
    Text(
        if (text.length > maxCharacters) text.take(maxCharacters) + "…" else text,
        modifier,
        style = MaterialTheme.typography.h6,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
