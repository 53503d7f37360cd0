package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

/** The colors of the current theme, for composables that take them as an argument. */
@Composable
fun themeColors(): Colors = MaterialTheme.colors

/** The typography of the current theme, for composables that take it as an argument. */
@Composable
fun themeTypography(): Typography = MaterialTheme.typography
