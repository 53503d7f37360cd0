package app.discover

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.model.AdContext
import app.dialog.TruthDialog
import app.navhost.NavHandler
import app.navigation.routes.MediaViewerRoute
import com.torletor.core.data.models.MediaAttachment

// The pieces DiscoverScreen calls that exist nowhere else: the timeline's dialog and the media opener.

/** A dialog of a (title, message) pair of string resources; none while [message] is null. */
@Composable
internal fun TruthDialog.genericFromResourcePair(onDismiss: () -> Unit, message: Pair<*, *>?) {
    message ?: return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(message.first as Int)) },
        text = { Text(stringResource(message.second as Int)) },
    )
}

/** Opens a status's media in the media viewer. */
internal fun openMedia(context: Context, navHandler: NavHandler, statusId: String, media: List<MediaAttachment>, index: Int, adContext: AdContext?) {
    navHandler.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId = statusId, focusedMediaId = media.getOrNull(index)?.id), null)
}
