package imaging

import android.graphics.Bitmap
import android.graphics.Rect

/** The part of [bitmap] inside [rect] (clipped to the bitmap); null when nothing is left. */
fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap? {
    val clipped = Rect(rect)
    if (!clipped.intersect(0, 0, bitmap.width, bitmap.height) || clipped.isEmpty) return null
    return Bitmap.createBitmap(bitmap, clipped.left, clipped.top, clipped.width(), clipped.height())
}
