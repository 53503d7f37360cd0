@file:OptIn(ExperimentalFoundationApi::class)

package app.galtanex

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.hasMediaType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import coil.compose.AsyncImage
import composermodels.ComposerMediaItem
import composermodels.Suggestion

/**
 * Hands images and videos pasted or dropped into the composer's fields to [onContentReceived];
 * what it does not take stays with the field.
 */
class MediaReceiveContentListener(
    private val onContentReceived: (TransferableContent) -> TransferableContent?,
) : ReceiveContentListener {
    override fun onReceive(transferableContent: TransferableContent): TransferableContent? =
        if (transferableContent.hasMediaType(MediaType.Image) || transferableContent.hasMediaType(MediaType("video/*"))) {
            onContentReceived(transferableContent)
        } else {
            transferableContent
        }
}

/** One suggested account or hashtag in the popup under the cursor. */
@Composable
internal fun SuggestionItem(suggestion: Suggestion, onClick: () -> Unit) {
    Text(
        text = suggestion.label,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp).testTag("suggestion"),
    )
}

/**
 * An attached picture or video: its preview, the upload's progress until it is done, a remove
 * button, and the alt text when there is one.
 */
@Composable
internal fun MediaAttachment(
    mediaItem: ComposerMediaItem,
    modifier: Modifier = Modifier,
    onRemoveClick: () -> Unit,
    onMediaClick: (String, List<*>, Int) -> Unit,
) {
    Surface(shape = RoundedCornerShape(8.dp), modifier = modifier.testTag("composer_media")) {
        Box(Modifier.aspectRatio(1f).clickable { onMediaClick(mediaItem.id, listOf(mediaItem.url), 0) }) {
            AsyncImage(model = mediaItem.url, contentDescription = mediaItem.description, modifier = Modifier.fillMaxWidth())
            IconButton(onClick = onRemoveClick, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.composer_remove_media))
            }
            Column(Modifier.align(Alignment.BottomStart).padding(8.dp)) {
                mediaItem.description?.let { Text(it, style = MaterialTheme.typography.caption) }
                if (!mediaItem.isDone) {
                    LinearProgressIndicator(progress = mediaItem.progress.coerceIn(0f, 1f), modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/** The prediction events a reply may be posted to; choosing one closes the sheet. */
@Composable
internal fun PredictionEventsSheet(uiState: GaltaNexUiState, onSelected: (String, String) -> Unit) {
    val events = (uiState as? GaltaNexUiState.Prediction)?.events.orEmpty()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        events.forEach { event ->
            val title = event.prediction?.title.orEmpty()
            Text(title, modifier = Modifier.fillMaxWidth().clickable { onSelected(event.id, title) }.padding(16.dp))
        }
    }
}

/** The sheet that closing a written truth opens: save it as a draft or delete it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun SaveDraftSheet(onDismiss: () -> Unit, onSave: () -> Unit, onDelete: () -> Unit) {
    androidx.compose.material3.ModalBottomSheet(onDismissRequest = onDismiss) {
        app.compose.callbacks.ConfirmSaveDraftBottomSheet(onDismiss, onSave, onDelete)
    }
}
