package app.common.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Size
import com.torletor.app.common.components.component.media.MediaGridImageType
import image.loadBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.math.roundToInt

suspend fun generateMediaGridAsBitmap(
    context: Context,
    coroutineScope: CoroutineScope,
    mediaAttachmentUrls: List<String>
): Bitmap? {
    // Returning early matters because min() below throws on an empty list.
    if (mediaAttachmentUrls.isEmpty()) return null
    //fetch all the media bitmaps
    val bitmaps = mediaAttachmentUrls.map { path ->
        coroutineScope.async {
            loadBitmap(context, path) { }
        }
    }.awaitAll().toMutableList()

    // Order follows mediaAttachmentUrls, since map keeps order and awaitAll returns results in the
    // same order.
    val size = bitmaps.map { Size(it.width, it.height) }

    val firstSize = if (size.isNotEmpty()) size[0] else Size(0, 0)

    //the spacing is used for inserting a gap between the images
    val mediaSpacing = 2.dp<Int>()

    val bitmapList = size.fold(mutableListOf<Int>()) { res, item ->
        res.addAll(listOf(item.width, item.height))
        res
    }

    // Smallest of every width and height across all images, e.g. 300x200 and 500x400 give 200.
    val mediaMinWidth = bitmapList.min()

    val mediaWidth = 125.dp<Int>()

    //side of the square cells, capped by the smallest media dimension
    val mediaSquareSide = when (mediaMinWidth > mediaWidth) {
        true -> mediaWidth
        else -> mediaMinWidth
    }

    //start of the second column and of the second row
    val offset = mediaSpacing + mediaSquareSide

    // One image keeps its own size. Two to four images make a square canvas of two cells plus the
    // gap, e.g. side 250 and spacing 4 give 504x504. Five or more return null.
    val (resultWidth, resultHeight) = when (bitmaps.size) {
        1 -> Pair(firstSize.width, firstSize.height)
        in 2..4 -> Pair(offset + mediaSquareSide, offset + mediaSquareSide)
        //unsupported size
        else -> return null
    }

    val result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    //lazily resolved bitmaps and destination rectangles
    val p0 by lazy { bitmaps[0] }
    val p1 by lazy { bitmaps[1] }
    val p2 by lazy { bitmaps[2] }
    val p3 by lazy { bitmaps[3] }

    val mediaSquare by lazy { Rect(0, 0, mediaSquareSide, mediaSquareSide) }

    val rectA by lazy { Rect(0, 0, mediaSquareSide, resultHeight) }
    val rectB by lazy { Rect(offset, 0, resultWidth, mediaSquareSide) }
    val rectC by lazy { Rect(offset, offset, resultWidth, resultHeight) }
    val rectD by lazy { Rect(0, offset, resultWidth, resultHeight) }

    val rectE by lazy { Rect(offset, 0, resultWidth, resultHeight) }
    val rectF by lazy { Rect(0, offset, mediaSquareSide, resultHeight) }

    when (bitmaps.size) {
        1 -> {
            // The canvas matches this image's size, so it is drawn unscaled.
            canvas.drawBitmap(p0, 0f, 0f, null)
        }

        2 -> {
            //the first image fills the left column
            val cropRect0 =
                getCropRect(p0, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.VerticalRectangle)
            canvas.drawBitmap(p0, cropRect0, rectA, null)

            //the second image fills the right column
            val cropRect1 =
                getCropRect(p1, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.VerticalRectangle)
            canvas.drawBitmap(p1, cropRect1, rectE, null)
        }

        3 -> {
            //the first image is square and placed on the left side top
            val cropRect0 =
                getCropRect(p0, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p0, cropRect0, mediaSquare, null)

            //the second image is placed on the right side top
            val cropRect1 =
                getCropRect(p1, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p1, cropRect1, rectB, null)

            //the third image fills the whole bottom row
            val cropRect2 =
                getCropRect(p2, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.HorizontalRectangle)
            canvas.drawBitmap(p2, cropRect2, rectD, null)
        }

        4 -> {
            //the first image is square and placed on the left side top
            val cropRect0 =
                getCropRect(p0, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p0, cropRect0, mediaSquare, null)

            //the second image is placed on the right side top
            val cropRect1 =
                getCropRect(p1, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p1, cropRect1, rectB, null)

            //the third image is placed on the left side bottom
            val cropRect2 =
                getCropRect(p2, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p2, cropRect2, rectF, null)

            //the fourth image is placed on the right side bottom
            val cropRect3 =
                getCropRect(p3, resultWidth, mediaSquareSide, resultHeight, MediaGridImageType.Quadrant)
            canvas.drawBitmap(p3, cropRect3, rectC, null)

        }
    }

    return result
}

private fun getCropRect(
    bitmap: Bitmap,
    resultWidth: Int,
    mediaSquareSide: Int,
    resultHeight: Int,
    layout: MediaGridImageType
): Rect {
    val rect = Rect(0, 0, bitmap.width, bitmap.height)

    val centerY = rect.centerY()
    val centerX = rect.centerX()

    // Each ratio compares a full canvas side with one cell, e.g. 504 / 250 = 2.016 and 250 / 504 =
    // 0.496.
    val xRatio = resultWidth.toFloat() / mediaSquareSide
    val yRatio = mediaSquareSide.toFloat() / resultHeight

    val cropRect = when (layout) {
        MediaGridImageType.Quadrant -> {
            // Half of the shorter side, so the crop is a centred square. An odd side loses one
            // pixel.
            val min = minOf(bitmap.width, bitmap.height) / 2

            Rect(
                centerX - min,
                centerY - min,
                centerX + min,
                centerY + min
            )
        }

        MediaGridImageType.VerticalRectangle -> {
            // Keeps the full height and takes a centred width with the column's proportions, e.g.
            // 800 * 0.496 = 397, so 198 on each side of the centre.
            val width = bitmap.height * yRatio

            val size = (width.roundToInt() / 2)
            Rect(centerX - size, 0, centerX + size, bitmap.height)
        }

        MediaGridImageType.HorizontalRectangle -> {
            // Keeps the full width and takes a centred height with the row's proportions, e.g.
            // 1000 / 2.016 = 496, so 248 on each side of the centre.
            val height = bitmap.width / xRatio

            val size = (height.roundToInt() / 2)
            Rect(0, centerY - size, bitmap.width, centerY + size)
        }
    }
    return cropRect
}
