/*
 * Bridges a one-string callback to launchRemoval for a fixed media item. The string argument is
 * ignored, so the id always comes from the captured media.
 */
package app.galtanex

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.chat.model.MediaPlaceholder

internal class MediaRemoveCallback(
    private val scope: CoroutineScope,
    private val removalState: MutableTransitionState<Boolean>,
    private val onRemove: (String) -> Unit,
    private val media: MediaPlaceholder,
    private val visibleState: MutableState<Boolean>,
) : (String) -> Unit {

    /**
     * visibleState is passed as launchRemoval's removedState, which sets it to true.
     */
    override fun invoke(p1: String) {
        launchRemoval(scope, removalState, onRemove, media, visibleState)
    }
}
