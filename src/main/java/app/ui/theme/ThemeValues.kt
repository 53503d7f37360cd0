package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The enclosing theme's typography and colours. */
object ThemeValues {
    @Composable
    @ReadOnlyComposable
    fun typography(): Typography = MaterialTheme.typography

    @Composable
    @ReadOnlyComposable
    fun colors(): Colors = MaterialTheme.colors
}
