/*
 * Turns a list of feed items into a media grid. Only truth items give cells, one per attachment,
 * and each cell carries its truth's id and its index among that truth's attachments, so a tap can
 * open the right media.
 */
package posts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import coil.compose.AsyncImage
import com.torletor.core.data.models.MediaAttachment

/**
 * The media of [statuses] as a grid of pictures, three a row, each attachment a square cell:
 * tapping one runs [onMediaClick] with its index in its truth and the truth's id; a picture with a
 * description shows an ALT label that runs [onALTLabelClick] with it.
 */
@Composable
fun PostListScreen(
    statuses: List<Identified>,
    padding: PaddingValues,
    gridState: LazyGridState,
    onItemClick: (String, List<MediaAttachment>) -> Unit,
    onALTLabelClick: (String) -> Unit,
    onMediaClick: (Int, String) -> Unit,
) {
    // Flattens in order: for example, truth A with two attachments and truth B with one give
    // (A,0), (A,1) and (B,0). Items of any other type are dropped.
    val cells = statuses.filterIsInstance<TruthStatusState>().flatMap { item ->
        item.status.mediaAttachments.mapIndexed { index, media -> Triple(item.status.id, index, media) }
    }
    // Uses three fixed columns, and the caller's padding goes inside the scrolling area.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = gridState,
        contentPadding = padding,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each cell is keyed by truth id and media id, so cells keep their state when pages are
        // added or items move.
        items(cells, key = { (statusId, _, media) -> statusId + "_" + media.id }) { (statusId, index, media) ->
            Box(
                Modifier
                    .padding(1.dp)
                    .aspectRatio(1f)
                    .background(Color.LightGray)
                    .clickable { onMediaClick(index, statusId) }
                    .testTag("group_media_" + media.id),
            ) {
                // Falls back to the full url when the preview url is null or empty.
                AsyncImage(
                    model = media.previewUrl?.takeIf { it.isNotEmpty() } ?: media.url,
                    contentDescription = media.description,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
                // The label is shown only for a non-empty description. It has its own clickable,
                // which takes the tap, so tapping the label shows the text and does not open the
                // media.
                media.description?.takeIf { it.isNotEmpty() }?.let { description ->
                    Text(
                        "ALT",
                        color = Color.White,
                        style = MaterialTheme.typography.caption,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(4.dp)
                            .background(Color.Black.copy(alpha = 0.6f))
                            .clickable { onALTLabelClick(description) }
                            .padding(horizontal = 4.dp),
                    )
                }
            }
        }
    }
}
