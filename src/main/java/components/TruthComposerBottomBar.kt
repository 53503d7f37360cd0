package components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.galtanex.GaltaNexUiState

/**
 * The composer's bottom bar: pick up to [freeMediaSlots] photos or videos, capture one, add or
 * remove a poll, and schedule the truth. Media and poll are off while editing a published truth.
 */
@Composable
fun TruthComposerBottomBar(
    uiState: GaltaNexUiState,
    callbacks: BottomAppBarCallbacks,
    onCaptureMediaClicked: () -> Unit,
    onScheduleTruthClick: () -> Unit,
    freeMediaSlots: Int,
    modifier: Modifier = Modifier,
) {
    // Several at a time when two or more slots are free (the multiple picker needs at least two).
    val pickOne = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { callbacks.onMediaPicked(listOf(it)) }
    }
    val pickMany = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxOf(2, freeMediaSlots))) { uris ->
        if (uris.isNotEmpty()) callbacks.onMediaPicked(uris.take(freeMediaSlots))
    }
    val mediaEnabled = uiState.isAddMediaEnabled && freeMediaSlots > 0 && !uiState.isEditing
    Row(modifier) {
        IconButton(
            onClick = {
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                if (freeMediaSlots > 1) pickMany.launch(request) else pickOne.launch(request)
            },
            enabled = mediaEnabled,
            modifier = Modifier.testTag("composer_add_media"),
        ) { Icon(Icons.Filled.AddCircle, contentDescription = stringResource(R.string.composer_add_media)) }
        IconButton(onClick = onCaptureMediaClicked, enabled = mediaEnabled) {
            Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.composer_capture_media))
        }
        IconButton(onClick = callbacks::onPollToggled, enabled = !uiState.isEditing && uiState.media.isEmpty()) {
            Icon(Icons.Filled.List, contentDescription = stringResource(R.string.composer_poll))
        }
        IconButton(onClick = onScheduleTruthClick, enabled = !uiState.isEditing) {
            Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.composer_schedule))
        }
    }
}
