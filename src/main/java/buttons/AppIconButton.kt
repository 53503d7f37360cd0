package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A button showing only [imageVector] ([iconSize]), coloured by [style], in a 48dp square. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Icon,
    iconSize: Dp = 24.dp,
) {
    ImageIconButton(onClick = onClick, icon = imageVector, style = style, size = 48.dp, iconSize = iconSize, modifier = modifier)
}
