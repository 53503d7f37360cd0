package poll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.R
import app.galtanex.ComposerPollState
import java.util.UUID

/** What the poll part of the composer asks of its view model. */
interface PollStateOwnerCallbacks {
    fun onPollOptionChanged(id: UUID, value: TextFieldValue)

    fun onPollOptionAdded()

    fun onPollOptionRemoved(id: UUID)

    fun onPollMultiSelectChanged(checked: Boolean)

    /** The poll runs this many days (the hours and minutes of the chosen length are kept). */
    fun onPollDaysSelected(days: Int)

    fun onPollRemoved()
}

/**
 * The poll being written: one field per option (removable above the minimum count), another
 * option while under the maximum, several answers allowed or not, and the poll's length in days.
 */
@Composable
fun PollComposer(pollState: ComposerPollState, callbacks: PollStateOwnerCallbacks) {
    val poll = (pollState as? ComposerPollState.Active)?.poll ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        poll.options.entries.forEachIndexed { index, (id, option) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = option.value,
                    onValueChange = { callbacks.onPollOptionChanged(id, it) },
                    isError = option.hasError,
                    label = { Text(stringResource(R.string.composer_poll_option, index + 1)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("poll_option_$index"),
                )
                if (poll.options.size > poll.minOptions) {
                    IconButton(onClick = { callbacks.onPollOptionRemoved(id) }) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
        }
        if (poll.options.size < poll.maxOptions) {
            TextButton(onClick = callbacks::onPollOptionAdded) { Text(stringResource(R.string.composer_poll_add_option)) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = poll.multiSelectChecked, onCheckedChange = callbacks::onPollMultiSelectChanged)
            Text(stringResource(R.string.composer_poll_multiple))
        }
        if (poll.expirationDayOptions.isNotEmpty()) {
            Text(stringResource(R.string.composer_poll_length, poll.selectedPeriod.days))
            LazyRow {
                items(poll.expirationDayOptions) { days ->
                    TextButton(onClick = { callbacks.onPollDaysSelected(days) }) { Text(days.toString()) }
                }
            }
        }
        TextButton(onClick = callbacks::onPollRemoved) { Text(stringResource(R.string.composer_poll_remove)) }
    }
}
