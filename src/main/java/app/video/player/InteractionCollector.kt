/*
 * Mirrors a stream of interactions into a snapshot list. Each Press or drag Start is added, and is
 * removed again when its matching Release, Cancel or Stop arrives. The list is therefore non-empty
 * while any press or drag is in progress.
 */
package app.video.player

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [interactions] in sync with the press and drag interactions that are still active.
 */
internal class InteractionCollector<T>(
    private val interactions: SnapshotStateList<Any>,
) : FlowCollector<T> {

    /**
     * End events remove the Press or Start object they carry, not themselves. An end with no
     * matching entry leaves the list unchanged.
     */
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything that is not an
        // Interaction.
        val interaction = value as Interaction
        when (interaction) {
            is PressInteraction.Press -> interactions.add(interaction)
            is PressInteraction.Release -> interactions.remove(interaction.press)
            is PressInteraction.Cancel -> interactions.remove(interaction.press)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            // Other interactions leave the list unchanged.
            else -> Unit
        }
    }
}
