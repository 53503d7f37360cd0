package com.torletor.core.common.extensions

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The first value on a light screen, the second on a dark one. The app sets the night mode from
 * the theme preference, so this follows the user's choice (system, light or dark).
 */
@Composable
@ReadOnlyComposable
fun <T> lightVsDark(light: T, dark: T): T = if (isSystemInDarkTheme()) dark else light

/** This value on a light screen, [dark] on a dark one. */
@Composable
@ReadOnlyComposable
@JvmName("lightVsDarkOf")
fun <T> T.lightVsDark(dark: T): T = lightVsDark(this, dark)
