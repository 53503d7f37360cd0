package app.images

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Decodes images behind content URIs in the three passes [UriAccessor] makes: bounds, pixels, and
 * the EXIF orientation.
 */
object BitmapDecoder {
    /** Reads only the image's size and type; the options come back with outWidth/outHeight set. */
    fun readBounds(resolver: ContentResolver, uri: Uri): BitmapFactory.Options? =
        resolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, this)
                inJustDecodeBounds = false
            }
        }

    fun decodeBitmap(resolver: ContentResolver, uri: Uri, options: BitmapFactory.Options): Bitmap? =
        resolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream, null, options) }

    /** Turns the bitmap upright as its EXIF orientation says; without one it is returned as it is. */
    fun applyExifRotation(resolver: ContentResolver, uri: Uri, bitmap: Bitmap): Bitmap? {
        val orientation = resolver.openInputStream(uri)?.use { stream ->
            ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.postRotate(90f); matrix.preScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.postRotate(270f); matrix.preScale(-1f, 1f) }
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
