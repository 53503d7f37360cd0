package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/** A soft shadow of [color] around the element, blurred over [radius] dp. */
fun Modifier.coloredShadow(color: Color, radius: Int): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = Color.Transparent.toArgb()
            setShadowLayer(radius.dp.toPx(), 0f, 0f, color.toArgb())
        }
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}

/** A [width] dp outline of [color] along [shape]. */
fun Modifier.outlineBorder(width: Int, color: Color, shape: Shape): Modifier = border(width.dp, color, shape)
