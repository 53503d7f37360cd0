/*
 * Draws one filled rectangle on the scope's canvas as a soft shadow, with its colour unpacked from
 * a Long, and the scope's size shifted right by borderWidth and down by cornerRadius in pixels.
 */
package app.compose.lambdas

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BlurShadowDrawer(
    private val elevation: Dp,
    private val borderWidth: Dp,
    private val cornerRadius: Dp,
    private val elevationColor: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val androidPaint = Paint()
        val frameworkPaint = androidPaint.asFrameworkPaint()
        // Zero elevation sets no mask filter, so the edges stay hard; otherwise the blur radius is
        // the elevation in px, e.g. 4.dp at density 2.5 gives 10f.
        if (elevation != 0.dp) {
            val radius = with(drawScope) { elevation.toPx() }
            frameworkPaint.maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        }
        // The Long holds the bits of a Compose Color.
        frameworkPaint.color = Color(elevationColor.toULong()).toArgb()
        val restoredX = with(drawScope) { borderWidth.toPx() }
        val restoredY = with(drawScope) { cornerRadius.toPx() }
        // The rect uses the size plus offsets: a 100x50 px area with border 2 and corner 8 gives
        // (2, 8) to (102, 58).
        canvas.drawRect(
            left = restoredX,
            top = restoredY,
            right = drawScope.size.width + restoredX,
            bottom = drawScope.size.height + restoredY,
            paint = androidPaint
        )
    }
}
