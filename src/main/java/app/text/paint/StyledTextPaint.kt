/*
 * Extends TextPaint to apply text styling while remembering the last value of each setting, so
 * repeated calls with equal values return early. Settings with no plain TextPaint equivalent go
 * through a Paint2 delegate, built lazily around this same paint. A color and a shader brush
 * replace each other: setting a color clears the brush, shader and size, and applying a shader
 * brush clears the cached color.
 */
package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.colors.ColorAlphaUtils
import app.drawstyle.DrawStyle
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.geometry.Size
import app.graphics.Brush
import app.graphics.Color2
import app.graphics.ColorConversions
import app.graphics.GraphicsPaint
import app.graphics.Paint2
import app.graphics.ShaderBrush
import app.graphics.Shadow
import app.graphics.SolidColor
import app.runtime.core.RuntimeHelpers
import app.runtime.core.State
import app.text.style.TextDecoration

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField var delegate: Paint2? = null
    @JvmField var textDecoration: TextDecoration? = null
    @JvmField var blendMode = 0
    @JvmField var shadow: Shadow? = null

    @JvmField var color: Color2? = null
    @JvmField var brush: Brush? = null
    /**
     * Keeps the shader in derived state, so brush.getInstance runs when the value is read rather
     * than when the brush is set.
     */
    @JvmField var shaderHolder: State<Shader>? = null
    @JvmField var shaderSize: Size? = null

    /**
     * Creates the delegate on first use and reuses it afterwards, so every delegate call acts on
     * one wrapper of this paint.
     */
    fun getDelegateOrCreate(): GraphicsPaint {
        return delegate ?: Paint2(this).also { delegate = it }
    }

    /**
     * The cached value starts at 0, so a first call with 0 returns without touching the delegate.
     */
    fun setBlendMode(blendMode: Int) {
        if (blendMode == this.blendMode) return
        (getDelegateOrCreate() as Paint2).setBlendMode(blendMode)
        this.blendMode = blendMode
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderHolder = null
                this.brush = null
                shaderSize = null
                setShader(null)
            }
            is SolidColor -> {
                // Alpha is folded into the color value, and setColorValue then drops any shader.
                setColorValue(ColorAlphaUtils.modulate(brush.value, alpha))
            }
            is ShaderBrush -> {
                val cachedSize = shaderSize
                // The shader is rebuilt only when the brush or the specified size differs. With an
                // unspecified size and no earlier shader, shaderHolder stays null and the shader
                // is cleared.
                if (this.brush == brush && cachedSize != null && Size.valuesEqual(cachedSize.packedValue, size)) {
                    // A valid shader is already created for exactly the requested size.
                } else if (size == 9205357640488583168L) {
                    // Unspecified size: keep the current shader.
                } else {
                    this.brush = brush
                    shaderSize = Size(size)
                    shaderHolder = RuntimeHelpers.derivedStateOf { brush.getInstance(size) }
                }

                (getDelegateOrCreate() as Paint2).setShader(shaderHolder?.value)
                // Clearing the cached color means a later setColorValue with the former color is
                // not skipped.
                color = null
                this.setAlpha(alpha)
            }
        }
    }

    fun setColorValue(value: Long) {
        val current = color
        // 16 is the unspecified color, which leaves the paint unchanged
        if ((current == null || !Color2.valuesEqual(current.value, value)) && value != 16L) {
            color = Color2(value)
            setColor(ColorConversions.toArgb(value))
            shaderHolder = null
            this.brush = null
            shaderSize = null
            setShader(null)
        }
    }

    @JvmField var drawStyle: DrawStyle? = null

    fun setDrawStyle(style: DrawStyle?) {
        // A null style is ignored and leaves the previous style in place.
        if (style == null || drawStyle == style) return
        drawStyle = style
        when (style) {
            Fill -> {
                setStyle(Paint.Style.FILL)
            }
            is Stroke -> {
                // 1 selects the stroke painting style
                (getDelegateOrCreate() as Paint2).setStyle(1)
                (getDelegateOrCreate() as Paint2).setStrokeWidth(style.width)
                (getDelegateOrCreate() as Paint2).internalPaint.strokeMiter = style.miter
                (getDelegateOrCreate() as Paint2).setStrokeJoin(style.join)
                (getDelegateOrCreate() as Paint2).setStrokeCap(style.cap)
                (getDelegateOrCreate() as Paint2).internalPaint.pathEffect = null
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == Shadow.NONE) {
            this.clearShadowLayer()
        } else {
            // A zero blur radius is replaced by Float.MIN_VALUE, because Android removes the
            // shadow layer when the radius is 0.
            val blurRadius = this.shadow!!.blurRadius
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius,
                Float.fromBits((this.shadow!!.offset shr 32).toInt()),
                Float.fromBits((this.shadow!!.offset and 0xffffffffL).toInt()),
                ColorConversions.toArgb(this.shadow!!.color))
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null || textDecoration == decoration) return
        textDecoration = decoration
        // Bit 1 marks underline, bit 2 marks line-through.
        val mask = decoration.mask
        // For mask 2, (2 or 1) is 3, which differs from the mask, so underline is off. (2 or 2) is
        // 2, so strike-through is on.
        this.isUnderlineText = (mask or 1) == mask
        val currentMask = textDecoration!!.mask
        this.isStrikeThruText = (currentMask or 2) == currentMask
    }
}
