package com.torletor.app.ui.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour for the current theme ([light] or [dark]), animated when the theme changes. */
@Composable
fun animateColor(light: Color, dark: Color): Color =
    animateColorAsState(if (MaterialTheme.colors.isLight) light else dark, label = "themed_color").value

/** The image for the current theme: [light] in the light theme, [dark] in the dark one. */
@Composable
fun animateImage(light: String?, dark: String?): String? =
    if (MaterialTheme.colors.isLight) light else dark
