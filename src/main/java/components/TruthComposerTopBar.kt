/*
 * Draws the composer's top bar only from GaltaNexUiState and three callbacks, and keeps no state
 * of its own. Close and Drafts only call back. The submit button's label and whether it can be
 * pressed are read from the state again on each recomposition.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.galtanex.GaltaNexUiState

/**
 * The composer's top bar: close, the drafts when the composer is empty, and the post button
 * (Schedule for a scheduled truth, Update while editing), enabled when the truth may be sent. The
 * character count is the bottom bar's.
 */
@Composable
fun TruthComposerTopBar(
    uiState: GaltaNexUiState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onDrafts: () -> Unit,
) {
    TopAppBar(
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel)) }
        },
        title = {},
        actions = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Drafts button shows only while showScheduleStatusNow is true.
                if (uiState.showScheduleStatusNow) {
                    TextButton(onClick = onDrafts) { Text(stringResource(R.string.composer_drafts)) }
                }
                // While isSendEnabled is false the button is disabled, so onSubmit cannot run. UI
                // tests find the button by the test tag.
                Button(
                    onClick = onSubmit,
                    enabled = uiState.isSendEnabled,
                    modifier = Modifier.padding(end = 8.dp).testTag("composer_submit"),
                ) {
                    Text(
                        stringResource(
                            when {
                                // Editing is checked first, so a truth being edited shows Update
                                // even when it also has a scheduled date.
                                uiState.isEditing -> R.string.composer_update
                                // Any non-null scheduled date gives Schedule. Only a truth that is
                                // neither being edited nor scheduled gets Post.
                                uiState.scheduledStatusDate != null -> R.string.composer_schedule
                                else -> R.string.composer_post
                            },
                        ),
                    )
                }
            }
        },
    )
}
