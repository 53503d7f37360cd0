package app.galtanex

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Context
import app.R
import app.chat.model.MediaPlaceholder
import app.common.media.RemovableBox
import app.navhost.NavHandler
import app.navigation.routes.MediaViewerRoute
import app.video.player.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope

// Names MediaItemContent calls that stand nowhere in the first commit, written from its calls.

/** The failed item's remove button: the same removal as the preview's. */
internal class RemoveClickCallback(
    private val scope: CoroutineScope,
    private val removalState: MutableTransitionState<Boolean>,
    private val onRemove: (String) -> Unit,
    private val media: MediaPlaceholder,
    private val removedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = launchRemoval(scope, removalState, onRemove, media, removedState)
}

/** A tap on the failed item: its upload again. */
internal class RetryClickCallback(
    private val media: MediaPlaceholder,
    private val onRetry: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onRetry(media.id)
}

/** A tap on an uploaded item: the media viewer on it. */
internal class MediaClickCallback(
    private val media: MediaPlaceholder,
    private val playerManager: VideoPlayerManager,
    private val context: Context,
    private val navHandler: NavHandler,
) : () -> Unit {
    override fun invoke() {
        val url = media.url ?: return
        navHandler.navigate(MediaViewerRoute.MediaViewerByUrlRoute(url))
    }
}

/** The composer's media actions. */
internal object TruthMediaActions {
    /** A failed upload's box: its remove button, and the retry mark (the box's [modifier] takes the tap). */
    @Composable
    fun removableBoxTarget(onRemove: () -> Unit, modifier: Modifier) {
        RemovableBox(onRemoveClick = onRemove, modifier = modifier) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(32.dp))
                Text(stringResource(R.string.composer_media_retry), style = MaterialTheme.typography.caption)
            }
        }
    }
}
