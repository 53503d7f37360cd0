package app.mediaviewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mediaviewer.MediaViewerViewModel.Companion.filteredIfUnsupported
import app.common.media.ZoomableImage

/**
 * The media viewer: the images of a truth, of a chat message or behind a link, full screen on black,
 * one page per image starting at the one opened, with a dot per image and a close button.
 */
object MediaViewerScreen {

    @Composable
    fun Route(viewModel: MediaViewerViewModel? = null) {
        val vm = viewModel ?: hiltViewModel<MediaViewerViewModel>()
        val content by vm.uiState.collectAsStateWithLifecycle()
        Screen(content, onClose = { vm.navHandler.navigateBack() })
    }

    @Composable
    fun Screen(content: MediaViewerContent, onClose: () -> Unit) {
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("media_viewer")) {
            when (content) {
                MediaViewerContent.Loading ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("media_viewer_loading"), color = Color.White)

                is MediaViewerContent.ImageUrl -> image(content.imageUrl, 0)

                is MediaViewerContent.MediaAttachments -> pages(content.media.map { it.url.orEmpty() }, content.startIndex)

                is MediaViewerContent.Status ->
                    pages(content.truthStatus.status.mediaAttachments.filteredIfUnsupported().map { it.url.orEmpty() }, content.startIndex)
            }
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart).padding(8.dp).testTag("media_viewer_close")) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }

    @Composable
    private fun pages(urls: List<String>, startIndex: Int) {
        val pagerState = rememberPagerState(initialPage = startIndex.coerceIn(0, (urls.size - 1).coerceAtLeast(0))) { urls.size }
        Box(Modifier.fillMaxSize()) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page -> image(urls[page], page) }
            if (urls.size > 1) {
                IndicatorRow(
                    selectedIndex = pagerState.currentPage,
                    count = urls.size,
                    activeColor = Color.White,
                    inactiveColor = Color.Gray,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp).testTag("media_viewer_indicator"),
                )
            }
        }
    }

    @Composable
    private fun image(url: String, page: Int) {
        // The first commit's zoomable image: pinched, it zooms and pans; a one-finger swipe on a
        // picture not zoomed in still turns the page.
        ZoomableImage(
            image = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().testTag("media_viewer_page_$page"),
            contentScale = ContentScale.Fit,
        )
    }
}
