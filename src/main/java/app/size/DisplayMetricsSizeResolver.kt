package app.size

import android.content.Context
import coil.size.Dimension.Pixels as PixelDimension
import coil.size.Size
import coil.size.SizeResolver

/**
 * A [SizeResolver] that computes the size of the current display.
 */
class DisplayMetricsSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // Taking the larger side makes the result independent of orientation; a 1080x2400 display
        // gives 2400 for both width and height.
        val maxSize = maxOf(metrics.widthPixels, metrics.heightPixels)
        // The same dimension instance is used for both width and height.
        val dimension = PixelDimension(maxSize)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean =
        other is DisplayMetricsSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}
