package app.common.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Clips the content (and its ripple) to [shape]. */
fun Modifier.withShape(shape: Shape = RoundedCornerShape(8.dp)): Modifier = clip(shape)
