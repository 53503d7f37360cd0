/*
 * Returns a copy of a bitmap that is scaled, centred and drawn with all four corners rounded by 8
 * pixels. transform first works out the output size from the requested Size2. It then draws the
 * source onto a cleared output canvas through a BitmapShader whose matrix scales and centres it,
 * clipped by a rounded-rect path. Because the radius is fixed, key, equals and hashCode make every
 * instance interchangeable.
 */
package graphics.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import app.size.Pixels
import app.size.Scale
import app.size.Size2
import decode.computeMultiplier
import kotlin.math.roundToInt

/**
 * A [VideoItem] that rounds the corners of a [Bitmap] with a radius of 8 pixels.
 */
class RoundedCornersTransformation : VideoItem {

    /**
     * The key is built once per instance and has the same text for every instance, so any two
     * instances give equal keys.
     */
    private val key = "${RoundedCornersTransformation::class.java.name}-8.0,8.0,8.0,8.0"

    override fun key() = key

    /**
     * Output size comes from one of three cases. Size2.ORIGINAL keeps the source dimensions. Two
     * Pixels dimensions are used as given. Otherwise the source is scaled by a Scale.FILL
     * multiplier from computeMultiplier, with a non-Pixels dimension passed as Int.MIN_VALUE.
     */
    override fun transform(bitmap: Bitmap, size: Size2): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (dstWidth, dstHeight) = if (size == Size2.ORIGINAL) {
            bitmap.width to bitmap.height
        } else {
            val width = size.width
            val height = size.height

            if (width is Pixels && height is Pixels) {
                width.px to height.px
            } else {
                val widthPx = (width as? Pixels)?.px ?: Int.MIN_VALUE
                val heightPx = (height as? Pixels)?.px ?: Int.MIN_VALUE
                val multiplier =
                    computeMultiplier(bitmap.width, bitmap.height, widthPx, heightPx, scale = Scale.FILL)
                (bitmap.width * multiplier).roundToInt() to (multiplier * bitmap.height).roundToInt()
            }
        }

        // A bitmap's config can be null, so ARGB_8888 is used in that case.
        val resolvedConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(dstWidth, dstHeight, resolvedConfig)

        val canvas = Canvas(output)
        // Clearing keeps the area outside the rounded path transparent in the returned bitmap.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // With a 100x50 source, a 40x40 target and a multiplier of 0.8, dx = (40 - 80) / 2 = -20
        // and dy = 0, so the scaled image is centred and its overflow falls off both sides.
        val multiplier =
            computeMultiplier(bitmap.width, bitmap.height, dstWidth, dstHeight, scale = Scale.FILL).toFloat()
        val dx = (dstWidth - bitmap.width * multiplier) / 2
        val dy = (dstHeight - bitmap.height * multiplier) / 2
        matrix.setTranslate(dx, dy)
        // Because preScale comes after setTranslate, each shader point is scaled first and then
        // shifted by dx and dy.
        matrix.preScale(multiplier, multiplier)

        // CLAMP repeats the edge pixels wherever the scaled bitmap does not reach the canvas edge.
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // x and y radius of each corner: top left, top right, bottom right, bottom left
        val radii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Equality ignores state because every instance draws the same fixed radius, matching the
     * shared key.
     */
    override fun equals(other: Any?) = other is RoundedCornersTransformation

    override fun hashCode(): Int {
        // This gives the same constant hash for every instance, as equals requires.
        var result = 8f.hashCode()
        result = 31 * result + 8f.hashCode()
        result = 31 * result + 8f.hashCode()
        result = 31 * result + 8f.hashCode()
        return result
    }
}
