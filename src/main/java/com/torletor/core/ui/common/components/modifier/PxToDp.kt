package com.torletor.core.ui.common.components.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity

/** This length in pixels as a number of dp, by the screen density. */
@Composable
@ReadOnlyComposable
fun <T> Float.pxToDp(): Float = this / LocalDensity.current.density
