package app.ui.prediction

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The enclosing theme's colors, read as `LocalColors.current`. */
object LocalColors {
    val current: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors
}

/** The enclosing theme's typography, read as `LocalTypography.current`. */
object LocalTypography {
    val current: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}
