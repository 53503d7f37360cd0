package app.images

import app.common.config.AppInstanceManager
import kotlin.math.roundToInt

sealed class CacheSize(val size: IntProgression) {
     /**
      * Bounds are three quarters of maxPhotoBytes (rounded with roundToInt) and all of it, fixed
      * when constructed; 8,000,000 bytes gives 6,000,000 and 8,000,000.
      */
     data class DefaultCacheSize(
        private val appInstanceManager: AppInstanceManager
    ) : CacheSize(IntProgression.fromClosedRange(
        (appInstanceManager.getMaxPhotoBytes() * 0.75).roundToInt(),
        appInstanceManager.getMaxPhotoBytes().toInt(),
        1
    )) {
        /**
         * Shortens the generated label to Default while still showing the manager.
         */
        override fun toString(): String = "Default(appInstanceManager=$appInstanceManager)"
    }

    /**
     * Header and Local share the same values: 1 MiB and 2 MiB.
     */
    data object HeaderCacheSize : CacheSize(IntProgression.fromClosedRange(
        1024 * 1024 * 1,
        1024 * 1024 * 2,
        1
    )) {
        override fun toString(): String = "Header"
    }

    // The lower bound is half of 1 MiB.
    data object AvatarCacheSize : CacheSize(IntProgression.fromClosedRange(
        (1024L * 1024L * 0.5).toInt(),
        1024 * 1024 * 1,
        1
    )) {
        override fun toString(): String = "Avatar"
    }

    data object LocalCacheSize : CacheSize(IntProgression.fromClosedRange(
        1024 * 1024 * 1,
        1024 * 1024 * 2,
        1
    )) {
        override fun toString(): String = "Local"
    }
}
