package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The rounded corners of a media thumbnail. */
fun thumbnailShape(): Shape = RoundedCornerShape(8.dp)
