package app.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.extension.compareToRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.floor

internal object ImageProcessorUtils {

  /**
   *  Converts Bitmap to a compressed bytearray
   *  in a desired maxImagePixels and maxImageBytes.
   *  Returns ByteArray and scale to which image was resized to.
   */
  private suspend fun toCompressedByteArray(
    bitmap: Bitmap?,
    imageSizeConfig: ImageSizeConfig,
  ): Pair<ByteArray, Float>? {
    return withContext(Dispatchers.Default) {
      runCatching {
        var image = checkNotNull(bitmap)
        var scale = 1f
        // Only downscales when width*height exceeds the pixel count; the scale is capped at 1, so
        // images are never enlarged. For example, 4000x3000 against 2000x2000 gives min(1, 0.5,
        // 0.667) = 0.5, which yields 2000x1500.
        if (image.width * image.height > imageSizeConfig.maxImagePixels.area) {
          scale = minOf(
            1f,
            imageSizeConfig.maxImagePixels.width / image.width.toFloat(),
            imageSizeConfig.maxImagePixels.height / image.height.toFloat(),
          )
          // floor rounds each side down, so the scaled size never exceeds the scaled limit.
          image = Bitmap.createScaledBitmap(
            image,
            floor(image.width * scale).toInt(),
            floor(image.height * scale).toInt(),
            true,
          )
        }

        // Binary search over the quality range; the resulting index is used as the JPEG quality.
        @Suppress("MagicNumber")
        val compressQuality = (1 until 100).toList().binarySearch {
          // Each probe compresses the whole image, so about 7 JPEG encodes run for the 99
          // qualities.
          val out = ByteArrayOutputStream()
          image.compress(Bitmap.CompressFormat.JPEG, it, out)
          imageSizeConfig.maxImageBytes.size.compareToRange(out.size())
        }
          .let { if (it < 0) abs(it) else it }
        val byteArrayOutputStream = ByteArrayOutputStream()
        val ok = image.compress(Bitmap.CompressFormat.JPEG, compressQuality, byteArrayOutputStream)
        // A failed compress throws here, and runCatching turns that into a null result.
        require(ok)
        byteArrayOutputStream.toByteArray() to scale
      }
        .onFailure { it.printStackTrace() }
        .getOrNull()
    }
  }

  suspend fun toCompressedBase64String(bitmap: Bitmap?, imageSizeConfig: ImageSizeConfig): String? {
    return withContext(Dispatchers.Default) {
      // Any failure, including a null bitmap, yields null without printing a stack trace.
      runCatching {
        val compressed = checkNotNull(toCompressedByteArray(checkNotNull(bitmap), imageSizeConfig))
        // Base64.NO_WRAP keeps the output on a single line, as a data URL requires.
        Base64.encodeToString(compressed.first, Base64.NO_WRAP)
      }
        .fold(
          onSuccess = { "data:image/jpg;base64," + it },
          onFailure = { null },
        )
    }
  }

  /**
   * Converts Bitmap to a compressed Bitmap in a desired maxImagePixels and maxImageBytes.
   * Returns Bitmap and scale to which image was resized to.
   */
  suspend fun toCompressedBitmapWithScale(
    bitmap: Bitmap?,
    imageSizeConfig: ImageSizeConfig,
  ): Pair<Bitmap, Float>? {
    return withContext(Dispatchers.Default) {
      runCatching {
        val (byteArray, scale) = checkNotNull(toCompressedByteArray(checkNotNull(bitmap), imageSizeConfig))
        // decodeStream can return null; checkNotNull makes that a null result.
        checkNotNull(
          BitmapFactory.decodeStream(ByteArrayInputStream(byteArray)),
        ) to scale
      }
        .onFailure { it.printStackTrace() }
        .getOrNull()
    }
  }

  /**
   *  Converts Bitmap to a JPEG compressed bytearray
   *  in a desired maxImagePixels and maxImageBytes.
   */
  suspend fun toCompressedBytes(
    bitmap: Bitmap?,
    imageSizeConfig: ImageSizeConfig,
  ): ByteArray? {
    return withContext(Dispatchers.Default) {
      runCatching {
        checkNotNull(toCompressedByteArray(checkNotNull(bitmap), imageSizeConfig))
          .let {
            val (byteArray, _) = it
            byteArray
          }
      }
        .onFailure { it.printStackTrace() }
        .getOrNull()
    }
  }
}
