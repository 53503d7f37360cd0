package app.images

import android.graphics.Bitmap
import app.common.config.AppInstanceManager

class ImageProcessor(private val appInstanceManager: AppInstanceManager) {

  /**
   * Built on first access and then reused as the default limits for the methods below.
   */
  val imageSizeConfig: ImageSizeConfig by lazy { ImageSizeConfig.Default(appInstanceManager) }

  /**
   * A null bitmap returns null without compressing anything.
   */
  suspend fun toBase64String(bitmap: Bitmap?, imageSizeConfig: ImageSizeConfig): String? {
    return bitmap?.let { ImageProcessorUtils.toCompressedBase64String(it, imageSizeConfig) }
  }

  /**
   * The image as a compressed base64 data URL, the form an account update sends its avatar and
   * header in. An image that can't be compressed throws rather than sending an empty field.
   */
  suspend fun generateOptimizedImageRequestBody(bitmap: Bitmap?, imageSizeConfig: ImageSizeConfig): String {
    return checkNotNull(toBase64String(bitmap, imageSizeConfig)) { "The image could not be processed" }
  }

  suspend fun bitmapToCompressedBitmap(
    bitmap: Bitmap?,
    imageSizeConfig: ImageSizeConfig = this.imageSizeConfig,
  ): Bitmap? {
    // Keeps only the bitmap and drops the scale.
    return bitmap?.let { ImageProcessorUtils.toCompressedBitmapWithScale(bitmap, imageSizeConfig)?.first }
  }

  /**
   * The scale is 1 when the image already fits within the pixel limit.
   */
  suspend fun toCompressedBitmapWithScale(bitmap: Bitmap?, imageSizeConfig: ImageSizeConfig): Pair<Bitmap, Float>? {
    return bitmap?.let { ImageProcessorUtils.toCompressedBitmapWithScale(bitmap, imageSizeConfig) }
  }

  suspend fun toCompressedBytes(
    bitmap: Bitmap?,
    imageSizeConfig: ImageSizeConfig = this.imageSizeConfig,
  ): ByteArray? {
    return bitmap?.let { ImageProcessorUtils.toCompressedBytes(bitmap, imageSizeConfig) }
  }
}
