package geometry

import androidx.compose.ui.geometry.Rect

/** [rect] with every edge multiplied by [scale] (from one picture's pixels to another's). */
fun scaleRect(scale: Float, rect: Rect): Rect =
    Rect(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale)
