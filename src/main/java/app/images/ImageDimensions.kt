/*
 * Gives each image kind a fixed width and height, with the default kind taking a square side from
 * the configured maximum document bytes; each instance computes its area once when built.
 */
package app.images

import app.common.config.AppInstanceManager
import kotlin.math.sqrt

sealed class ImageDimensions(val width: Int, val height: Int) {
     /**
      * Each side is the square root of getMaxDocumentBytes, truncated by toInt; 16,000,000 gives
      * 4000 by 4000.
      */
     data class DefaultDimensions(
        private val appInstanceManager: AppInstanceManager
    ) : ImageDimensions(
        sqrt(appInstanceManager.getMaxDocumentBytes().toDouble()).toInt(),
        sqrt(appInstanceManager.getMaxDocumentBytes().toDouble()).toInt()
    ) {
        override fun toString(): String = "Default(appInstanceManager=$appInstanceManager)"
    }

    data object HeaderDimensions : ImageDimensions(2048, 1024) {
        override fun toString(): String = "Header"
    }

    data object AvatarDimensions : ImageDimensions(600, 600) {
        override fun toString(): String = "Avatar"
    }

    data object LocalDimensions : ImageDimensions(4096, 4096) {
        override fun toString(): String = "Local"
    }

     /**
      * Computed in Int arithmetic when constructed; LocalDimensions gives 4096 * 4096 =
      * 16,777,216.
      */
     val area = width * height
}
