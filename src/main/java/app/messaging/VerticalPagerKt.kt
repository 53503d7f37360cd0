/*
 * Shows a full-screen vertical pager of feed items, drawing each page as either a video card or a
 * zoomable image with a status overlay. As the settled page changes, its index goes first to the
 * shared video manager and then to the caller. Video pages register their media with that manager
 * before rendering. Page keys pair the status id with the attachment id, so per-page state follows
 * its item when the list changes. Opening fullscreen pauses all playback before the new activity
 * starts.
 */
package app.messaging

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.model.MediaItem
import app.common.media.ZoomableImage
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.core.ui.timeline.intent.TruthIntent as VideoFeedIntent
import locals.LocalVideoManager
import app.theme2.GrayPalette
import app.video.player.VideoPlayerManager
import app.video.player.renderVideoCard
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.ui.video.VideoLocation

/**
 * Shares its name with the foundation pager. The inner call still reaches the foundation overload
 * because its named arguments match only that one.
 */
@Composable
fun VerticalPager(
    items: List<ScrollingVideoItem>,
    libraryScope: Float,
    shouldLoadMetadata: Boolean,
    onTruthIntent: (VideoFeedIntent) -> Unit,
    onCenterIndexChanged: (Int) -> Unit,
    initialPage: Int = 0,
) {
    // The count lambda reads items.size on each call, so pages added or removed on recomposition
    // change the page count.
    val pagerState = rememberPagerState(initialPage = initialPage) { pagerItemCount(items) }
    val videoManager = LocalVideoManager.current
    val context = LocalContext.current

    // Keyed on pagerState, so the collector starts once per pager state. snapshotFlow emits the
    // starting page first, so initialPage is reported right away, then once per distinct page
    // change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            videoManager.setCenterIndex(page)
            onCenterIndexChanged(page)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GrayPalette.gray50, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // One page on each side of the visible one is composed ahead, so a neighbour's video is
        // registered before it comes into view; only the page shown plays.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            pageSpacing = 0.dp,
            userScrollEnabled = true,
            key = { index -> itemKey(items, index) },
        ) { page ->
            verticalPagerPage(
                items = items,
                videoManager = videoManager,
                shouldLoadMetadata = shouldLoadMetadata,
                context = context,
                onTruthIntent = onTruthIntent,
                page = page,
                isCurrentPage = page == pagerState.currentPage,
            )
        }
    }
}

@Composable
private fun ScrollingImagePage(
    previewUrl: String?,
    altText: String?,
    status: TruthStatusState,
    onTruthIntent: (VideoFeedIntent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GrayPalette.gray50),
        contentAlignment = Alignment.TopStart,
    ) {
        if (previewUrl != null) {
            ZoomableImage(
                image = previewUrl,
                contentDescription = altText,
                modifier = Modifier.fillMaxSize(),
            )
        }
        val alignment = Alignment.BottomEnd
        // The overlay fills the height at the bottom-end corner with 16dp inset and sits above the
        // image, so it stays visible even when no image URL exists.
        VerticalStatusOverlay(
            status = status,
            modifier = Modifier.fillMaxHeight().align(alignment).padding(16.dp),
            onTruthIntent = onTruthIntent,
        )
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
private fun PagerScope.verticalPagerPage(
    items: List<ScrollingVideoItem>,
    videoManager: VideoPlayerManager,
    shouldLoadMetadata: Boolean,
    context: Context,
    onTruthIntent: (VideoFeedIntent) -> Unit,
    page: Int,
    isCurrentPage: Boolean,
) {
    // An index past the end, for example after the list shrank while pages were still laid out,
    // composes nothing.
    val item = items.getOrNull(page) ?: return
    verticalPagerItem(
        item = item,
        videoManager = videoManager,
        shouldLoadMetadata = shouldLoadMetadata,
        context = context,
        onTruthIntent = onTruthIntent,
        isCurrentPage = isCurrentPage,
    )
}

@Composable
private fun verticalPagerItem(
    item: ScrollingVideoItem,
    videoManager: VideoPlayerManager,
    shouldLoadMetadata: Boolean,
    context: Context,
    onTruthIntent: (VideoFeedIntent) -> Unit,
    isCurrentPage: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        if (item.isVideo()) {
            // Video items are expected to carry an AdResultItem status; the cast throws for any
            // other status type.
            val status = item.status as AdResultItem
            val media = status.media
            // A video item without media leaves its page empty.
            if (media != null) {
                // Keyed on media.id, so registration runs again only when this page shows
                // different media. Registration is not tied to whether the page is current.
                LaunchedEffect(media.id) {
                    videoManager.putVideoItem(media.id, media)
                }
                renderVideoCard(
                    status = item.status,
                    item = media,
                    modifier = Modifier.fillMaxSize(),
                    onFullscreenClick = { onFullscreenClick(videoManager, context, media) },
                    controllerUseV2 = true,
                    location = VideoLocation.FEED,
                    onTruthIntent = onTruthIntent,
                    isCurrentPage = isCurrentPage,
                )
            }
        } else {
            ScrollingImagePage(
                previewUrl = item.attachment.previewUrl ?: item.attachment.url,
                altText = item.attachment.description,
                status = item.status,
                onTruthIntent = onTruthIntent,
            )
        }
    }
}

private fun onFullscreenClick(videoManager: VideoPlayerManager, context: Context, media: MediaItem) {
    // Pausing first stops feed players from playing on behind the fullscreen screen.
    videoManager.pauseAll()
    FullscreenVideoActivity.startActivity(context, media.id, true, null)
}

private fun pagerItemCount(items: List<ScrollingVideoItem>): Int = items.size

/**
 * Keys must stay unique across items. For example, status id 42 with attachment id 7 gives "42:7",
 * and index 3 with no item gives "empty-3". This uses the same AdResultItem cast as the video
 * branch, so a differently typed status throws here for every item, image pages included.
 */
private fun itemKey(items: List<ScrollingVideoItem>, index: Int): Any =
    items.getOrNull(index)?.let { "${(it.status as AdResultItem).statusData.id}:${it.attachment.id}" }
        ?: "empty-$index"
