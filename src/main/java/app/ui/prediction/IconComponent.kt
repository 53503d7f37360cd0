package app.ui.prediction

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An [icon] in [tint]. */
@Composable
fun IconComponent(
    icon: ImageVector,
    contentDescription: String?,
    tint: Color,
    modifier: Modifier = Modifier,
) = Icon(imageVector = icon, contentDescription = contentDescription, modifier = modifier, tint = tint)
