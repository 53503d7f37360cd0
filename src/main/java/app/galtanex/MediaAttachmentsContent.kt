/*
 * Renders one composer attachment inside a lazy-list item and animates its removal. The item keeps
 * a saved "removed" flag keyed by the media id and mirrors it into a transition state; the
 * transition drives the width handed to both the failed and the normal content. launchRemoval is
 * the only place shown that sets the flag: it starts the shrink and reports the id through
 * onRemove once the animation has reached its target.
 */
package app.galtanex

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.MediaPlaceholderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locals.LocalVideoManager as LocalVideoPlayerManager
import app.chat.model.MediaPlaceholder
import app.navhost.NavHandler

@Composable
internal fun MediaAttachmentsContent(
    itemScope: LazyItemScope,
    width: Dp,
    media: MediaPlaceholder,
    onRemove: (String) -> Unit,
    onRetry: (String) -> Unit,
    context: Context,
    navHandler: NavHandler,
) {
    // animateItem comes from the lazy item scope, so list reordering and insertion are animated as
    // well as the width change.
    Box(
        modifier = with(itemScope) { Modifier.width(width).animateItem() },
        contentAlignment = Alignment.Center,
    ) {
        // This scope is cancelled when the item leaves composition, which also cancels any pending
        // removal before onRemove runs.
        val scope = rememberCoroutineScope()
        // Keyed by media.id, so the flag survives recreation for the same attachment and starts
        // again at false for a different id.
        val removedState = rememberSaveable(media.id, init = FalseStateInitializer)
        // Starting from the saved flag means an item restored as removed begins at zero width
        // instead of replaying the shrink.
        val removalState = remember(media.id) { MutableTransitionState(removedState.value) }
        val transition = rememberTransition(removalState, label = "removing media transition")
        // Shrinks the item to zero width while it is being removed
        val animatedPadding = transition.animateDp { removing -> if (removing) 0.dp else width }
        val playerManager = LocalVideoPlayerManager.current
        // The content animates between the two branches only when the failed/not-failed boolean
        // flips, not on every state change.
        AnimatedContent(targetState = media.state == MediaPlaceholderState.Failed) { failed ->
            MediaItemContent(
                failed = failed,
                scope = scope,
                removedState = removedState,
                removalState = removalState,
                onRemove = onRemove,
                media = media,
                onRetry = onRetry,
                animatedPadding = animatedPadding,
                playerManager = playerManager,
                context = context,
                navHandler = navHandler,
            )
        }
    }
}

/**
 * Shared by the remove callbacks; the caller supplies the scope so the wait is tied to the item's
 * composition.
 */
internal fun launchRemoval(
    scope: CoroutineScope,
    removalState: MutableTransitionState<Boolean>,
    onRemove: (String) -> Unit,
    media: MediaPlaceholder,
    removedState: MutableState<Boolean>,
) {
    scope.launch {
        // The saved flag is set first and the transition target is read back from it, so both
        // always agree on removal.
        removedState.value = true
        removalState.targetState = removedState.value
        // Let the removal animation settle before the item is dropped
        while (removalState.targetState != removalState.currentState) {
            // Polls every 10 ms; for example, a 300 ms shrink resolves after about 30 checks.
            delay(10L)
        }
        // Only the id is reported, so the owner decides how the item leaves the list.
        onRemove(media.id)
    }
}
