package app.galtanex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The alt text of an attached picture (route status/add_alt_description, which the media row's
 * alt text button opens; its screen stands nowhere in the first commit): a field with the
 * description the composer holds, and Save.
 */
@Composable
internal fun AltTextSheet(viewModel: GaltaNexViewModel, mediaId: String, onDone: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    var text by remember { mutableStateOf(uiState.media.firstOrNull { it.id == mediaId }?.description.orEmpty()) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            label = { Text(stringResource(R.string.composer_alt_text_title)) },
            modifier = Modifier.fillMaxWidth().testTag("composer_alt_text_field"),
        )
        Button(
            onClick = {
                viewModel.onMediaDescriptionChanged(mediaId, text)
                onDone()
            },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        ) { Text(stringResource(R.string.composer_alt_text_save)) }
    }
}
