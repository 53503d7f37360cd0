package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The background color of a full screen in the enclosing app theme. */
val ScreenBackground: Color
    @Composable @ReadOnlyComposable get() = MaterialTheme.colors.background
