/*
 * Decodes an image from a content URI in three steps run in order: read only its size into fresh
 * options, decode the pixels with those options, then rotate the result to match its EXIF
 * orientation. Each step opens its own stream from the resolver, because a consumed stream can't
 * be reread. A stream that fails to open gives null, not an exception.
 */
package app.images

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import exif.ExifOrientationReader
import java.io.IOException

internal object BitmapDecoder {

  @Throws(IOException::class)
  fun decodeBitmap(resolver: ContentResolver, uri: Uri, options: Options): Bitmap? {
    // Each pass opens a new stream, and only an out-of-memory error loops. From the default sample
    // size of 0, retries run at 2, 4, and so on up to 512; a failure at 512 doubles it to 1024 and
    // returns null.
    while (true) {
      var outOfMemory = false
      val bitmap = try {
        resolver.openInputStream(uri)
      } catch (e: Throwable) {
        e.printStackTrace()
        null
      }
        ?.use {
          try {
            BitmapFactory.decodeStream( /* is = */it, /* outPadding =  nothing to pad */
                                        Rect(), options)
          } catch (e: OutOfMemoryError) {
            // Retry with a smaller decoded size.
            options.inSampleSize = options.inSampleSize.coerceAtLeast(1) * 2
            outOfMemory = true
            null // Retry...
          }
        }

      if (bitmap != null)                  return bitmap
      if (!outOfMemory)                    return null
      if (options.inSampleSize > 513)      return null // Give up once the sample size grows past 513.
    }
  }

  @Throws(IOException::class)
  fun readBounds(resolver: ContentResolver, uri: Uri): Options? {
    return try {
      resolver.openInputStream(uri)
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
      ?.use {
        BitmapFactory.Options().apply {
          // Fills outWidth and outHeight without allocating pixels; the flag is cleared afterwards
          // so the same options can decode the full image in decodeBitmap.
          inJustDecodeBounds = true
          BitmapFactory.decodeStream( /* is = */it, /* outPadding =  nothing to pad */ Rect(), this)
          inJustDecodeBounds = false
        }
      }
  }

  fun applyExifRotation(resolver: ContentResolver, uri: Uri, bitmap: Bitmap?): Bitmap? {
    return try {
      val validBitmap = checkNotNull(bitmap)
      val exif = checkNotNull(try {
                                resolver.openInputStream(uri)
                              } catch (e: Throwable) {
                                e.printStackTrace()
                                null
                              }
                                ?.use { ExifOrientationReader(it) })

      val rotationAngle =
        when (exif.readOrientation()) {
          ExifInterface.ORIENTATION_ROTATE_90 -> 90f
          ExifInterface.ORIENTATION_ROTATE_180 -> 180f
          ExifInterface.ORIENTATION_ROTATE_270 -> 270f
          else -> 0f
        }
      val matrix = Matrix().apply {
        postRotate(rotationAngle)
      }
      Bitmap.createBitmap(validBitmap, 0, 0, validBitmap.width, validBitmap.height, matrix, true)
    } catch (e: Throwable) {
      e.printStackTrace()
      null
    }
  }

}
