package util

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** [light] in the light theme, [dark] in the dark one. */
@Composable
@ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color = if (MaterialTheme.colors.isLight) light else dark
