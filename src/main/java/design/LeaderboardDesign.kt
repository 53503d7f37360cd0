package design

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow beside a rank that went up. */
val ArrowUpIcon: ImageVector get() = Icons.Filled.ArrowUpward

/** [light] in the light theme, [dark] in the dark one. */
@Composable
@ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color = util.themedColor(light, dark)
