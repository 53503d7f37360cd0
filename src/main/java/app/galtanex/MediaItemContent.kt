/*
 * Chooses between the failed and the normal look of an attachment. Both branches take their width
 * from the animated removal value, so either one shrinks when removal starts. Click handlers are
 * remembered against their inputs, so they are rebuilt when the placeholder value or a dependency
 * changes.
 */
package app.galtanex

import android.content.Context
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.MediaPlaceholderState
import components.AltTextButton
import components.MediaPreview
import kotlinx.coroutines.CoroutineScope
import app.chat.model.MediaPlaceholder
import app.navhost.NavHandler
import app.video.player.VideoPlayerManager
import resources.R

@Composable
internal fun MediaItemContent(
    failed: Boolean,
    scope: CoroutineScope,
    removedState: MutableState<Boolean>,
    removalState: MutableTransitionState<Boolean>,
    onRemove: (String) -> Unit,
    media: MediaPlaceholder,
    onRetry: (String) -> Unit,
    animatedPadding: State<Dp>,
    playerManager: VideoPlayerManager,
    context: Context,
    navHandler: NavHandler,
) {
    // failed comes from AnimatedContent's target, so during the switch the outgoing branch keeps
    // rendering with its old value.
    if (failed) {
        // Including media in the keys rebuilds the callback whenever a new placeholder value
        // arrives, for example a progress update.
        val onClickRemove = remember(scope, removedState, removalState, onRemove, media) {
            RemoveClickCallback(scope, removalState, onRemove, media, removedState)
        }
        // Retrying is offered only when the placeholder carries errors; without them the click is
        // disabled but remove stays available.
        val canRetry = media.errors != null
        val onClickRetry = remember(media, onRetry) { RetryClickCallback(media, onRetry) }
        TruthMediaActions.removableBoxTarget(
            onClickRemove,
            Modifier.clickable(enabled = canRetry, onClick = onClickRetry).width(animatedPadding.value),
        )
    } else {
        Box {
            // Only a finished upload with a URL can be opened
            val canOpen = media.state == MediaPlaceholderState.Completed && media.url != null
            // The open action is still built when canOpen is false; the clickable's enabled flag
            // is what suppresses the click.
            val onOpen = remember(media, playerManager, context, navHandler) {
                MediaClickCallback(media, playerManager, context, navHandler)
            }
            val onRemoveMedia = remember(scope, removedState, removalState, onRemove, media) {
                MediaRemoveCallback(scope, removalState, onRemove, media, removedState)
            }
            // The remove action inside the preview routes through MediaRemoveCallback, which
            // ignores the string argument and removes this media.
            MediaPreview(
                media.thumbnail,
                Modifier.width(animatedPadding.value).clickable(enabled = canOpen, onClick = onOpen),
                media.type,
                true,
                media.progress,
                PaddingValues(8.dp),
                iconModifier = Modifier.size(24.dp),
                onRemove = onRemoveMedia,
            )
            // Only a null description gives the add label; any non-null value, even an empty one,
            // gives the edit label.
            val altTextLabel = if (media.description == null) {
                stringResource(R.string.add_alt_text)
            } else {
                stringResource(R.string.edit_alt_text)
            }
            // The alt-text button navigates with this media's id rather than editing inline.
            val onEditAltText = remember(navHandler, media) { MediaOpenCallback(navHandler, media) }
            AltTextButton(
                onEditAltText,
                Modifier.padding(8.dp).align(Alignment.BottomStart),
                altTextLabel,
            )
        }
    }
}
