/*
 * Builds one action bar's entries into a ContentBuilder when invoked as a function. The first
 * entries go through addItem. The two trailing entries are appended straight to the builder's
 * items list, and each one's index is written into itemIndexes by hand. Every input is a
 * constructor value, so the class keeps nothing between calls.
 */
package app.actionbar

import app.common.HolderState
import app.compose.SwitchedStateFunction
import app.compose.textfield.LambdaWrapper
import app.ui.compose.ComposeLambda
import app.ui.coroutine.LambdaDispatcher

/**
 * Each group of parameters feeds one entry. showVotes chooses whether the upvote and downvote
 * groups or the fallback group is used, so one of those two sets is always left unread.
 */
class ActionBarContent(
    public val replyActionState: v0.Z_2,
    public val replyInteractionSource: G.m_2,
    public val replyState: v0.Z_2,
    public val dravaTiaActiveState: v0.Z_2,
    public val dravaTiaLabelState: v0.Z_2,
    public val dravaTiaInteractionSource: G.m_2,
    public val dravaTiaClickState: v0.Z_2,
    public val showVotes: Boolean,
    public val upvoteActiveState: v0.Z_2,
    public val upvoteLabelState: v0.Z_2,
    public val upvoteInteractionSource: G.m_2,
    public val upvoteClickState: v0.Z_2,
    public val downvoteActiveState: v0.Z_2,
    public val downvoteLabelState: v0.Z_2,
    public val downvoteInteractionSource: G.m_2,
    public val downvoteClickState: v0.Z_2,
    public val fallbackActiveState: v0.Z_2,
    public val fallbackLabelState: v0.Z0_2,
    public val fallbackValueState: v0.Z_2,
    public val fallbackInteractionSource: G.m_2,
    public val fallbackClickState: v0.Z_2,
    public val trailingSecondState: v0.Z_2,
    public val trailingFirstState: v0.Z_2,
    public val trailingLastState: v0.Z_2,
) : Function1<ContentBuilder, Unit> {
    /**
     * Entries are added in a fixed order: reply, dravaTia, then either upvote and downvote or one
     * fallback entry, then the two trailing entries. The order of these calls is the order in the
     * builder.
     */
    override fun invoke(item: ContentBuilder) {
        val replyItem = LambdaWrapper(replyInteractionSource, 18, replyState, replyActionState)
        // items is captured before any addItem call. The trailing entries below are added through
        // this reference, bypassing addItem.
        val items = item.items
        item.addItem(replyItem)
        item.addItem(ActionBarSlot(dravaTiaInteractionSource, dravaTiaClickState, dravaTiaActiveState, dravaTiaLabelState, 2))
        // Exactly one branch runs, so three or four entries exist before the trailing ones: reply,
        // dravaTia, then upvote and downvote, or the single fallback entry.
        if (showVotes) {
            item.addItem(ActionBarSlot(upvoteInteractionSource, upvoteClickState, upvoteActiveState, upvoteLabelState, 1))
            item.addItem(ActionBarSlot(downvoteInteractionSource, downvoteClickState, downvoteActiveState, downvoteLabelState, 0))
        } else {
            item.addItem(LambdaDispatcher(fallbackInteractionSource, fallbackClickState, fallbackActiveState, fallbackLabelState, fallbackValueState, 7))
        }
        // The value is stored in the holder, then read back as a nullable. The null check decides
        // whether the entry and its index are recorded at all.
        val firstHolder = HolderState(13, false)
        val firstContent = ComposeLambda(18, trailingFirstState, trailingSecondState)
        firstHolder.value = D0.e_2(-1688773877, firstContent, true)
        val firstItem = firstHolder.value as D0.e_2?
        if (firstItem != null) {
            // Example: with showVotes true, items holds 4 entries here, so after this append
            // lastIndex is 4 and 4 is recorded.
            items.add(firstItem)
            // remember the position of the item just appended
            item.itemIndexes.add(items.lastIndex)
        }
        // This mirrors the first trailing entry. Because it runs second, its index follows the
        // first one in itemIndexes; in the example above it is 5.
        val lastHolder = HolderState(13, false)
        val lastContent = SwitchedStateFunction(trailingLastState, 2)
        lastHolder.value = D0.e_2(1160946253, lastContent, true)
        val lastItem = lastHolder.value as D0.e_2?
        if (lastItem != null) {
            items.add(lastItem)
            item.itemIndexes.add(items.lastIndex)
        }
    }
}
