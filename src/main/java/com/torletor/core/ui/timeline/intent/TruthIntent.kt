package com.torletor.core.ui.timeline.intent

import app.chat.model.Identified
import app.chat.model.VisibleFeedItem
import app.feed.items.FeedItemKind
import app.feed.items.PollState
import com.torletor.core.data.models.Reaction

/**
 * What a person does to a truth in a timeline. The truth rows send these up; the timeline's view
 * model carries them out. Each carries the state the action starts from (liked, muted, counts),
 * so the view model can toggle it and put it back if the server refuses. (The members are the
 * events of uievent/, gathered under the name their senders and handlers use.)
 */
sealed interface TruthIntent {

    /** authorId may be null; handlers of this event must accept that. */
    data class Like(
        val statusId: String,
        val liked: Boolean,
        val likesCount: Int,
        val authorId: String?,
    ) : TruthIntent

    data class Reply(val statusId: String, val groupId: String?, val isLive: Boolean) : TruthIntent

    data class Bookmark(val statusId: String, val bookmarked: Boolean) : TruthIntent

    data class Upvote(
        val statusId: String,
        val currentReaction: Reaction,
        val currentUpvotesCount: Int,
        val currentDownvotesCount: Int,
    ) : TruthIntent

    data class Downvote(
        val statusId: String,
        val currentReaction: Reaction,
        val currentUpvotesCount: Int,
        val currentDownvotesCount: Int,
    ) : TruthIntent

    data class VotePoll(
        val poll: PollState,
        val choices: List<Int>,
        val statusId: String,
    ) : TruthIntent

    data class MuteConversation(val statusId: String, val muted: Boolean) : TruthIntent {
        fun withMuted(muted: Boolean): MuteConversation = copy(muted = muted)
    }

    data class NotInterestedInThisItem(
        val statusId: String,
        val reason: FeedItemKind,
        val undo: Boolean,
        val groupId: String?,
        val accountId: String,
    ) : TruthIntent

    data class Follow(val userId: String, val follow: Boolean) : TruthIntent

    /** Data class equality compares the whole ad object. */
    data class AdClicked(val ad: Identified) : TruthIntent

    data class VisibleItemsChanged(val visibleItems: List<VisibleFeedItem>) : TruthIntent {
        val items: List<VisibleFeedItem> get() = visibleItems
    }

    data class MarkAnnouncementSeen(val announcementId: String) : TruthIntent

    data class Pin(val statusId: String, var isPinned: Boolean) : TruthIntent

    data class PinToGroup(val statusId: String, val groupId: String, var pinned: Boolean) : TruthIntent
}
