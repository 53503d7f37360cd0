/*
 * Lays out the composer's upload bar as a full-width progress line above a row, with Edit at the
 * start and Continue at the end. Each button only forwards its tap to the callback the caller
 * passes in.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.torletor.core.ui.common.components.basic.WeightSpacer

/** The composer's bar while its media upload: their progress, Edit to go back to writing, and Continue. */
@Composable
fun ContinueBottomBar(
    progress: Float,
    onContinue: () -> Unit,
    onEdit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        // The progress is a determinate fraction, from 0f (empty) to 1f (full); for example, 0.5f
        // fills half the bar's width.
        LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Edit comes first in the row. Both button labels come from string resources, so they
            // follow the device language.
            TextButton(onClick = onEdit) { Text(stringResource(R.string.composer_continue_edit)) }
            WeightSpacer(false)
            TextButton(onClick = onContinue) { Text(stringResource(R.string.composer_continue)) }
        }
    }
}
