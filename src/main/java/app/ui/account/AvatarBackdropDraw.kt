/*
 * Draws a backdrop shape into a DrawScope, picking the shape by pathID and sizing it with inset.
 * The secondary constructor fixes pathID to 3, the top-edge line.
 */
package app.ui.account

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.singletons.drawPollBarEntry

class AvatarBackdropDraw(val inset: Float, val pathID: Int, val color: Color) :
    (DrawScope) -> Unit {
    constructor(color: Color, inset: Float) : this(inset, 3, color)

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // For 0 and 1, inset is raw pixels added to the radius, but for 2 and 3 it is dp
            // turned into a stroke width. For 2, a 48 px tall canvas with a 4 px stroke gets
            // radius 22, so the stroke's outer edge lands at 24; for 3 the line sits at half the
            // stroke width, keeping its top at y = 0.
            when (pathID) {
                // Filled circle reaching past the drawn area by the inset
                0, 1 -> scope.drawCircle(color, scope.size.minDimension / 2 + inset)
                // Round-capped ring kept inside the canvas
                2 -> scope.drawCircle(
                    brush = SolidColor(color),
                    radius = scope.size.height / 2 - inset.dp.toPx() / 2,
                    center = Offset(scope.size.width / 2, scope.size.height / 2),
                    style = Stroke(inset.dp.toPx(), cap = StrokeCap.Round)
                )
                // Full-width line along the top edge
                3 -> scope.drawLine(
                    color = color, start = Offset(0f, inset.dp.toPx() / 2),
                    end = Offset(scope.size.width, inset.dp.toPx() / 2),
                    strokeWidth = inset.dp.toPx()
                )
                else -> drawPollBarEntry(color, inset, scope)
            }
        }
    }
}
