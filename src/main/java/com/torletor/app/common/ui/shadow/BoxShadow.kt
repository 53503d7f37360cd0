/*
 * Wraps its children in a FrameLayout that paints a shadow behind them and, when a corner radius
 * is set, cuts the children's corners round. Each public property stores its value, passes it to
 * the renderer and invalidates. cornerRadius and onSizeChanged also rebuild the shared path, so
 * the path follows the current size and radius. draw() lets the renderer paint first, straight
 * onto the canvas. It then draws the children in an offscreen layer, where the path erases
 * everything outside the rounded rectangle, so the shadow already painted underneath stays.
 */
package com.torletor.app.common.ui.shadow

import styles.BoxShadowStyleable
import shadows.ShadowRendererApi28
import shadows.ShadowRendererLegacy
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * ## BoxShadow
 * A view that draws a box shadow around its contents.
 */
class BoxShadow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint: Paint
    private val renderer: ShadowRendererApi28
    /**
     * Initialised before the init block runs, so the cornerRadius setter called from init can
     * already reset it.
     */
    private val path = Path()

    private fun updateShadowPath() {
        // Invert the path so it turns into a hole
        path.reset()
        // Inverse fill covers everything outside the rounded rectangle: for a 200x100 view with
        // radius 16, only the four corner slivers inside the view, plus the area beyond it, are
        // filled.
        path.fillType = Path.FillType.INVERSE_WINDING
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)

        // Notify the renderer of the bounds change
        renderer.updateShape(width, height, cornerRadius)
    }

    /**
     * The 0 initial values set only the backing fields; these setters, and so the renderer, are
     * first reached from the init block.
     */
    var offsetX: Float = 0.0f
        set(value) {
            field = value
            renderer.setOffsetX(value)
            invalidate()
        }

    var offsetY: Float = 0.0f
        set(value) {
            field = value
            renderer.setOffsetY(value)
            invalidate()
        }

    var spreadRadius: Float = 0.0f
        set(value) {
            field = value
            renderer.setSpreadRadius(value)
            invalidate()
        }

    var blurRadius: Float = 0.0f
        set(value) {
            field = value
            renderer.setBlurRadius(value)
            invalidate()
        }

    private var _color: Int = Color.RED
    var color: Int
        get() = _color
        set(value) {
            _color = value
            renderer.setShadowColor(value)
            invalidate()
        }

    /**
     * Unlike the other setters this goes through updateShadowPath, which also sends width, height
     * and radius to the renderer; during init width and height are still 0.
     */
    var cornerRadius: Float = 0.0f
        set(value) {
            field = value
            updateShadowPath()
            invalidate()
        }

    init {
        paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Assigned before the attribute reads below because every property setter calls into the
        // renderer.
        renderer = if (Build.VERSION.SDK_INT >= 28) ShadowRendererApi28() else ShadowRendererLegacy()

        // A ViewGroup skips its own draw() by default, so without this the draw override would not
        // run.
        setWillNotDraw(false)

        // Read view extended attributes from xml layout
        val a = context.theme.obtainStyledAttributes(attrs, BoxShadowStyleable.BoxShadow, 0, 0)

        try {
            // An attribute missing from XML falls back to the default given here, so a layout with
            // no color ends with Color.GRAY, not the RED initial value.
            offsetY = a.getDimension(4, 0f)
            offsetX = a.getDimension(3, 0f)
            spreadRadius = a.getDimension(5, 0f)
            blurRadius = a.getDimension(0, 0f)
            color = a.getColor(1, Color.GRAY)
            cornerRadius = a.getDimension(2, 0f)
        } finally {
            a.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        renderer.draw(canvas)

        val saveCount = canvas.saveLayer(null, null)
        try {
            super.draw(canvas)

            if (cornerRadius > 0.0f)
                // Drawn with CLEAR inside the layer, this makes the children's pixels outside the
                // rounded rectangle transparent; with radius 0 nothing is erased.
                canvas.drawPath(path, paint)

        } finally {
            // Composites the layer back even if a child's drawing throws.
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer.release()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path is rebuilt here because it is sized from width and height, which change only on
        // layout.
        renderer.setBounds(0, 0, w, h)
        updateShadowPath()
        invalidate()
    }
}
