/*
 * Draws a video item's preview in a fixed-height black box and may overlay a play-state button.
 * The image comes either from a frame held by the video manager, which is read from a composition
 * local, or from an image request. That request is built once per media type and runs on the IO
 * dispatcher. A remembered flag marks the first successful load, and the button's click reaches
 * onClicked through runAction.
 */
package app.video.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.chat.model.MediaItem
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.torletor.core.ui.video.VideoControlsState
import kotlinx.coroutines.Dispatchers
import locals.LocalVideoManager as LocalVideoPlayerManager

/**
 * Calls the action once, right away, on the caller's thread.
 */
fun runAction(action: Function0<Unit>) {
    action.invoke()
}

@Composable
fun VideoThumbnail(
    videoItem: MediaItem,
    size: Dp,
    isViewed: Boolean,
    allowPlayOverride: Boolean,
    modifier2: Modifier = Modifier,
    isPlaying: Boolean,
    shape: Shape = MaterialTheme.shapes.medium,
    onClicked: Function0<Unit>,
) {
    val context = LocalContext.current
    val videoPlayerManager = LocalVideoPlayerManager.current
    // Stored thumbnails are used only for unviewed items with a positive timestamp whose paused
    // frame is still kept. Everything else loads through the image request.
    val shouldShowThumbnail = videoItem.timestamp > 0L && !isViewed && videoPlayerManager.thumbnailFor(videoItem.id) != null

    // The type is recomputed only when the id changes.
    val mediaType = remember(videoItem.id) { videoItem.type }

    // Keyed on the id, so the flag starts false again whenever a different item is shown.
    var thumbnailLoaded by remember(videoItem.id) { mutableStateOf(false) }

    // Keyed on mediaType rather than the id, so items with the same type reuse one request, and
    // the item's type value itself is the request's data.
    val imageRequest = remember(mediaType) {
        ImageRequest.Builder(context)
            .data(mediaType)
            .dispatcher(Dispatchers.IO)
            .build()
    }

    Box(
        modifier = modifier2.height(size).fillMaxWidth(1f).background(Color.Black, shape),
    ) {
        // Read on each composition, so when isViewed turns true the next composition switches to
        // the request-loaded image.
        if (shouldShowThumbnail) {
            val bitmap = videoPlayerManager.thumbnailFor(videoItem.id)
            // The manager is asked a second time here, and if that lookup gives null, nothing is
            // drawn and only the black background shows.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = videoItem.media?.description,
                    modifier = Modifier.fillMaxSize(1f).alpha(0.6f).clip(shape),
                    contentScale = ContentScale.Crop,
                )
            }
        } else {
            val asyncImagePainter = rememberAsyncImagePainter(imageRequest)
            val painterState = asyncImagePainter.state
            // Runs again on each painter state change. The flag flips once, the first time the
            // state is a success, and nothing here resets it.
            LaunchedEffect(painterState) {
                if (!thumbnailLoaded && asyncImagePainter.state is AsyncImagePainter.State.Success) {
                    thumbnailLoaded = true
                }
            }
            // Both branches use the same 0.6 alpha, crop and clip, so switching the image source
            // does not change how the preview looks.
            Image(
                painter = asyncImagePainter,
                contentDescription = videoItem.media?.description,
                modifier = Modifier.fillMaxSize(1f).alpha(0.6f).clip(shape),
                contentScale = ContentScale.Crop,
            )
        }

        // For example, isPlaying true with allowPlayOverride true shows no button, and the button
        // appears only when isPlaying is true and allowPlayOverride is false.
        if (!allowPlayOverride && isPlaying) {
            // A viewed item gets the ended state and an unviewed one gets the paused state.
            val playerState = if (isViewed) VideoControlsState.ENDED else VideoControlsState.PAUSED
            PlayPauseRestartButton(
                playerState,
                Modifier.align(Alignment.Center),
                false,
                { runAction(onClicked) },
            )
        }
    }
}
