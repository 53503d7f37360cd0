/*
 * Draws a preview tile for a chat media attachment inside a Box. mediaItemPreviewBox picks a URL
 * from the attachment and hands it to mediaPreviewBox. That function loads image, GIF and audio
 * types through Coil, and plays video with the GIF player. It then stacks an optional media-type
 * overlay and, for image kinds, an alt-text label.
 */
package app.common.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.chat.model.MediaItem2
import app.resources.R
import app.video.gifplayer.BasicGifPlayerContent
import app.video.player.IconSize
import app.video.player.mediaAttachmentOverlayForMedia
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType

@Composable
public fun mediaPreviewBox(
  data: Any?,
  mediaType: TruthMediaType,
  size: Size,
  shouldShowOverlay: Boolean,
  avatarDescription: String?,
  scrollAndAnnounceAltText: ((String) -> Unit)?,
  modifier: Modifier = Modifier
) {
  Box(
      modifier = modifier
  ) {
    when (mediaType) {
      TruthMediaType.Image, TruthMediaType.Gif, TruthMediaType.GifV, TruthMediaType.Audio -> {
        val placeholder = R.drawable.media_placeholder
        // Memory and disk cache keys both use the string form of data, so equal URLs share cache
        // entries; one placeholder drawable covers loading, failure and null data.
        val request = ImageRequest.Builder(LocalContext.current).apply {
          size(size)
          memoryCacheKey("$data")
          diskCacheKey("$data")
          data(data)
          placeholder(placeholder)
          error(placeholder)
          fallback(placeholder)
        }.build()
        // matchParentSize fills the Box as sized by the caller's modifier without changing that
        // size, and Crop fills it and clips the overflow.
        Image(rememberAsyncImagePainter(request), avatarDescription, Modifier.matchParentSize(),
            contentScale = ContentScale.Crop)
      }

      TruthMediaType.Video -> {
        BasicGifPlayerContent(data = "$data", avatarDescription = avatarDescription)
      }

      // Nothing is previewed for unknown media
      TruthMediaType.Unknown -> {}
    }
    if (shouldShowOverlay) {
      mediaAttachmentOverlayForMedia(
          mediaType = mediaType,
          size = IconSize.Small
      )
    }
    // Audio and video never get the alt label, even when a description exists.
    if (mediaType == TruthMediaType.Image || mediaType == TruthMediaType.Gif
        || mediaType == TruthMediaType.GifV) {
      if (avatarDescription != null && scrollAndAnnounceAltText != null) {
        // Keyed on both inputs, so the click lambda is rebuilt only when the callback or
        // description changes.
        val onAltTextClick = remember(scrollAndAnnounceAltText, avatarDescription) {
          {
            scrollAndAnnounceAltText(avatarDescription)
          }
        }
        altLabelContent(
            onAltTextClick,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart)
        )
      }
    }
  }
}

@Composable
public fun mediaItemPreviewBox(
  mediaItem: MediaItem2,
  size: IntSize,
  avatarDescription: String?,
  scrollAndAnnounceAltText: ((String) -> Unit)?,
  shouldShowOverlay: Boolean = true,
  modifier: Modifier = Modifier
) {
  // Video prefers videoOrPreviewUrl; every other type, Unknown included, uses previewUrl.
  val mediaUrl = remember(mediaItem) {
    (mediaItem as MediaAttachment).let {
      when (it.type) {
        TruthMediaType.Image, TruthMediaType.Audio, TruthMediaType.Gif, TruthMediaType.GifV,
        TruthMediaType.Unknown -> it.previewUrl
        TruthMediaType.Video -> it.videoOrPreviewUrl
      }
    }
  }
  mediaPreviewBox(
      data = mediaUrl,
      mediaType = (mediaItem as MediaAttachment).type,
      size = Size(size.width, size.height),
      shouldShowOverlay = shouldShowOverlay,
      avatarDescription = avatarDescription,
      scrollAndAnnounceAltText = scrollAndAnnounceAltText,
      modifier = modifier
  )
}
