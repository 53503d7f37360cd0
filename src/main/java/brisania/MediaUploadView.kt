/*
 * Renders one pending truth of the uploads panel as a column: its text, then one status line
 * picked by priority. The order is posted, failed, waiting for internet, metered network, low
 * storage, and otherwise uploading with a progress bar. Each waiting notice is a button that calls
 * its own callback, and View passes the status id to onUrlTap. The row itself is tappable only
 * until the truth is posted.
 */
package brisania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.MediaPlaceholder
import app.chat.model.StatusPlaceholder
import com.torletor.core.data.models.MediaPlaceholderState
import resources.R

/**
 * One truth of the uploads panel: its text, then where it stands: posted (with View, which opens
 * it), failed (with its error), waiting (for the network, an unmetered network or free storage;
 * each with the notice that explains it) or uploading (the average progress of its media).
 * A tap on the row opens it in the composer.
 */
@Composable
fun mediaUploadView(
    item: StatusPlaceholder,
    onWaitingForInternet: () -> Unit,
    onMeteredNetwork: () -> Unit,
    onLowStorage: () -> Unit,
    onClick: () -> Unit,
    onUrlTap: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every branch after "posted" is decided from these media states.
    val media: List<MediaPlaceholder> = item.content.media
    // Once statusId is set the row stops taking taps, and only the View button acts.
    Column(
        modifier = modifier.fillMaxWidth().clickable(enabled = item.statusId == null, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Blank or missing text falls back to the title, and a null title shows as empty.
        Text(
            text = item.content.text?.takeIf { it.isNotBlank() } ?: item.content.title.orEmpty(),
            style = MaterialTheme.typography.body1,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Copied to a local so the non-null smart cast holds inside the View button's lambda.
        val statusId = item.statusId
        // The first matching branch wins. A posted truth shows "posted" even if a media item
        // failed, and a failure outranks any waiting state. With one media item WaitingForInternet
        // and another LowStorage, only the internet notice shows.
        when {
            statusId != null -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.media_upload_posted), style = MaterialTheme.typography.caption)
                TextButton(onClick = { onUrlTap(statusId) }) { Text(stringResource(R.string.media_upload_view)) }
            }
            // The message is the placeholder's own first error, else the first error of the first
            // media item that has one, else the generic failure string.
            item.errors != null || media.any { it.state == MediaPlaceholderState.Failed } ->
                Text(
                    text = item.errors?.errors?.firstOrNull()?.errorMessage
                        ?: media.firstNotNullOfOrNull { it.errors?.errors?.firstOrNull()?.errorMessage }
                        ?: stringResource(R.string.media_upload_failed),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            media.any { it.state == MediaPlaceholderState.WaitingForInternet } ->
                TextButton(onClick = onWaitingForInternet) { Text(stringResource(R.string.media_upload_waiting_for_internet)) }
            media.any { it.state == MediaPlaceholderState.MeteredNetwork } ->
                TextButton(onClick = onMeteredNetwork) { Text(stringResource(R.string.media_upload_waiting_for_wifi)) }
            media.any { it.state == MediaPlaceholderState.LowStorage } ->
                TextButton(onClick = onLowStorage) { Text(stringResource(R.string.media_upload_waiting_for_storage)) }
            else -> {
                // Media that finished count as whole; a truth without media is waiting for the server.
                val progress = if (media.isEmpty()) 0f else media.map { if (it.state == MediaPlaceholderState.Completed) 1f else it.progress.coerceIn(0f, 1f) }.average().toFloat()
                // toInt truncates the percentage. With two media items, one Completed and one at
                // 0.5, the average is 0.75 and the text shows 75. A progress of 0.999 shows 99.
                Text(stringResource(R.string.media_upload_uploading, (progress * 100).toInt()), style = MaterialTheme.typography.caption)
                LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
