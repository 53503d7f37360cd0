/*
 * Models one media attachment being added to a chat message, either still loading, failed, or
 * loaded as an image, GIF or video. Every case exposes its uri.
 */
package app.chat.compose

import android.graphics.Bitmap
import android.net.Uri
import app.chat.model.MediaItem
import com.torletor.app.common.extension.UriType

/**
 * The base keeps the UriType privately; Placeholder and NewMediaFailed pass in their own, while
 * the loaded cases fix it by kind.
 */
sealed class ChatMediaItem(private val uriType: UriType) {
    abstract val uri: Uri

    data class Placeholder(
        override val uri: Uri,
        val uriType: UriType,
        val progress: Float = 0f,
    ) : ChatMediaItem(uriType)

    data class NewMediaFailed(
        override val uri: Uri,
        val uriType: UriType,
    ) : ChatMediaItem(uriType)

    data class NewImageMedia(
        override val uri: Uri,
        val bitmap: Bitmap,
    ) : ChatMediaItem(UriType.IMAGE)

    data class NewGifMedia(
        override val uri: Uri,
        val bitmap: Bitmap,
    ) : ChatMediaItem(UriType.ANIMATED_IMAGE)

    data class NewVideoMedia(
        override val uri: Uri,
        val videoItem: MediaItem,
    ) : ChatMediaItem(UriType.VIDEO)
}
