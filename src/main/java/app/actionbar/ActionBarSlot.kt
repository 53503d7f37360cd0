package app.actionbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State

// slotIndex: 0 downvote, 1 upvote, otherwise dravaTia
class ActionBarSlot(
    public val interactionSource: MutableInteractionSource,
    public val stateA: State<Any?>,
    public val stateC: State<Any?>,
    public val stateB: State<Any?>,
    public val slotIndex: Int,
) : Function1<ReactionPairHolder, Unit> {
    /**
     * Both parts of the holder get the same kind number (3 downvote, 0 upvote, 1 dravaTia), so the
     * icon and its content always match.
     */
    override fun invoke(holder: ReactionPairHolder) {
        when (slotIndex) {
            0 -> {
                holder.first = { ActionBarIcon(interactionSource, stateA, stateC, 3)() }
                holder.second = { ActionBarIconContent(interactionSource, stateA, stateB, stateC, 3)() }
            }
            1 -> {
                holder.first = { ActionBarIcon(interactionSource, stateA, stateC, 0)() }
                holder.second = { ActionBarIconContent(interactionSource, stateA, stateB, stateC, 0)() }
            }
            else -> {
                holder.first = { ActionBarIcon(interactionSource, stateA, stateC, 1)() }
                // The arguments here are in a different order from the branches above. Keep this
                // order rather than aligning it with them.
                holder.second = { ActionBarIconContent(stateB, stateC, interactionSource, stateA, 1)() }
            }
        }
    }
}
