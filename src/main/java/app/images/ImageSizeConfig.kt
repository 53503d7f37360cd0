/*
 * Pairs a byte limit with a pixel limit for each image use; compression scales images whose area
 * exceeds maxImagePixels, then binary-searches JPEG quality against maxImageBytes.
 */
package app.images

import app.common.config.AppInstanceManager

/**
 * The private constructor limits the variants to the four nested here.
 */
sealed class ImageSizeConfig private constructor(
  val maxImageBytes: CacheSize,
  val maxImagePixels: ImageDimensions,
) {

  /**
   * Both limits come from the given manager, and equality compares that manager.
   */
  data class Default(private val appInstanceManager: AppInstanceManager) :
    ImageSizeConfig(
      maxImageBytes = CacheSize.DefaultCacheSize(appInstanceManager),
      maxImagePixels = ImageDimensions.DefaultDimensions(appInstanceManager),
    )

  data object Avatar :
    ImageSizeConfig(
      maxImageBytes = CacheSize.AvatarCacheSize,
      maxImagePixels = ImageDimensions.AvatarDimensions,
    )

  data object Header :
    ImageSizeConfig(
      maxImageBytes = CacheSize.HeaderCacheSize,
      maxImagePixels = ImageDimensions.HeaderDimensions,
    )

  data object Local :
    ImageSizeConfig(
      maxImageBytes = CacheSize.LocalCacheSize,
      maxImagePixels = ImageDimensions.LocalDimensions,
    )
}
