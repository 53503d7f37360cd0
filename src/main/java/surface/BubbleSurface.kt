package surface

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The surface of a message bubble: [color] in [shape], its text in [contentColor]. */
@Composable
fun BubbleSurface(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    contentColor: Color,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, shape = shape, color = color, contentColor = contentColor, content = content)
}
