@file:OptIn(ExperimentalFoundationApi::class)

package app.galtanex

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.hasMediaType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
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
        // The popup's surface is light gray: its onSurface gray is too pale for the names.
        color = androidx.compose.material.MaterialTheme.colors.onBackground,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp).testTag("suggestion"),
    )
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
