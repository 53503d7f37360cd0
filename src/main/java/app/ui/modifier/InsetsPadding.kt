package app.ui.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content clear of the system navigation bar. */
fun Modifier.insetsPadding(): Modifier = navigationBarsPadding()
