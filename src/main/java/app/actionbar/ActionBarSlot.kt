package app.actionbar

// slotIndex: 0 downvote, 1 upvote, otherwise dravaTia
class ActionBarSlot(
    public val interactionSource: G.m_2,
    public val stateA: v0.Z_2,
    public val stateC: v0.Z_2,
    public val stateB: v0.Z_2,
    public val slotIndex: Int,
) : Function1<ReactionPairHolder, Unit> {
    /**
     * Both parts of the holder get the same kind number (3 downvote, 0 upvote, 1 dravaTia), so the
     * icon and its content always match.
     */
    override fun invoke(holder: ReactionPairHolder) {
        when (slotIndex) {
            0 -> {
                holder.first = D0.e_2(-814295353, ActionBarIcon(interactionSource, stateA, stateC, 3), true)
                holder.second = D0.e_2(-1156868973, ActionBarIconContent(interactionSource, stateA, stateB, stateC, 3), true)
            }
            1 -> {
                holder.first = D0.e_2(-988977280, ActionBarIcon(interactionSource, stateA, stateC, 0), true)
                holder.second = D0.e_2(-368105396, ActionBarIconContent(interactionSource, stateA, stateB, stateC, 0), true)
            }
            else -> {
                holder.first = D0.e_2(-1323119279, ActionBarIcon(interactionSource, stateA, stateC, 1), true)
                // The arguments here are in a different order from the branches above. Keep this
                // order rather than aligning it with them.
                holder.second = D0.e_2(744039941, ActionBarIconContent(stateB, stateC, interactionSource, stateA, 1), true)
            }
        }
    }
}
