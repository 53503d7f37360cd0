package app.video.player

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Bitmap cache limited to 10 MB.
 */
class BitmapCache : LruCache<String, Bitmap>(10 * 1024 * 1024) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
