package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * A [Style] that is described using a [Brush].
 */
class BrushStyle(
    /**
     * The [ShaderBrush] used to draw this [Style].
     */
    val brush: ShaderBrush,
    /**
     * The alpha to be applied to the [Style].
     */
    override val alpha: Float
) : Style {
    /**
     * Always Color.Unspecified's packed value, so all BrushStyles share one id regardless of brush
     * or alpha.
     */
    override val packedId: Long
        get() = Color.Unspecified.value.toLong()

    override val brushColorBased: Brush
        get() = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // compareTo treats NaN as equal to NaN and 0.0 as distinct from -0.0, matching
        // Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
