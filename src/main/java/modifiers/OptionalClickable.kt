package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Clickable when [onClick] is set, unchanged otherwise. */
fun Modifier.optionalClickable(onClick: (() -> Unit)?): Modifier =
    if (onClick == null) this else this.clickable(onClick = onClick)
