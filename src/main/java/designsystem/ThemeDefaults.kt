package designsystem

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme in force where it is read: its typography and colours. */
object ThemeDefaults {
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    val colors: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors
}
