package app.ui.surface

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** [content] drawn in the theme's content colour (its text and icons follow light and dark). */
@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onSurface, content = content)
}
