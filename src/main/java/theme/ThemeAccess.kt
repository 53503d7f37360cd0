package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.theme2.smallTextStyle

/** The colors of the enclosing app theme. */
@Composable
@ReadOnlyComposable
fun appColors(): Colors = MaterialTheme.colors

/** The typography of the enclosing app theme. */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = MaterialTheme.typography

/** The small text of a truth's details (its counts and time). */
fun detailTextStyle(typography: Typography): TextStyle = typography.smallTextStyle
