package app.theme.util

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Picks the [light] or the [dark] modifier by the colors of the enclosing theme. */
@Composable
fun themeModifier(light: Modifier, dark: Modifier): Modifier =
    if (MaterialTheme.colors.isLight) light else dark
