/*
 * Applies a DrawStyle to a TextPaint whenever the span updates draw state. Fill switches the paint
 * to fill, while a StrokeStyle switches it to stroke and copies width, miter, join and cap.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.DrawStyle
import graphics.Fill
import graphics.StrokeStyle
import kotlin.NoWhenBranchMatchedException

/**
 * [CharacterStyle] that applies a fill or stroke [DrawStyle] to the text paint.
 *
 * [style] the [DrawStyle].
 */
class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left untouched.
        paint?.run {
            when (val style = this@PaintStyleSpan.style) {
                Fill -> this.style = Paint.Style.FILL
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter

                    // Join codes 0, 1 and 2 map to miter, round and bevel, and any other value
                    // falls back to miter.
                    when (style.join) {
                        0 -> strokeJoin = Paint.Join.MITER
                        1 -> strokeJoin = Paint.Join.ROUND
                        2 -> strokeJoin = Paint.Join.BEVEL
                        else -> strokeJoin = Paint.Join.MITER
                    }

                    // Cap codes 0, 1 and 2 map to butt, round and square, and any other value
                    // falls back to butt.
                    when (style.cap) {
                        0 -> strokeCap = Paint.Cap.BUTT
                        1 -> strokeCap = Paint.Cap.ROUND
                        2 -> strokeCap = Paint.Cap.SQUARE
                        else -> strokeCap = Paint.Cap.BUTT
                    }

                    // Clearing the path effect keeps an effect left on the paint from an earlier
                    // use out of the stroke.
                    pathEffect = null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
