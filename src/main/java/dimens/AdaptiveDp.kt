package dimens

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp

/** [light] in the light theme, [dark] in the dark one (shadows show in light, borders in dark). */
@Composable
@ReadOnlyComposable
fun adaptiveDp(light: Dp, dark: Dp): Dp = if (MaterialTheme.colors.isLight) light else dark
