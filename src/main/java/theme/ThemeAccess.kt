package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The colors of the enclosing app theme. */
@Composable
@ReadOnlyComposable
fun appColors(): Colors = MaterialTheme.colors

/** The typography of the enclosing app theme. */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = MaterialTheme.typography
