package app.video.player

import android.graphics.Bitmap

/**
 * Cuts [right] pixels off the right edge and [bottom] pixels off the bottom edge.
 * Returns the bitmap unchanged when nothing is to be cut or nothing would remain.
 */
fun Bitmap.crop(right: Int, bottom: Int): Bitmap {
    if (right <= 0 && bottom <= 0) return this

    val croppedWidth = width - right
    val croppedHeight = height - bottom
    // Example: a 100x50 bitmap with right 10 and bottom 0 becomes 90x50. With right 100 the width
    // would be 0, so the original is returned.
    return if (croppedWidth > 0 && croppedHeight > 0) {
        Bitmap.createBitmap(this, 0, 0, croppedWidth, croppedHeight)
    } else {
        this
    }
}
