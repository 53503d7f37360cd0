package com.torletor.core.ui.timeline.intent

import app.chat.model.Identified
import com.torletor.core.data.models.NotInterestedReason
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.TruthStatus

/**
 * What a person does to a truth in a timeline. The truth rows send these up; the timeline's view
 * model carries them out. Each carries the state the action starts from (liked, muted, counts),
 * so the view model can toggle it and put it back if the server refuses.
 */
sealed interface TruthIntent {

    data class Like(
        val likesCount: Int,
        val statusId: String,
        val authorId: String?,
        val liked: Boolean,
    ) : TruthIntent

    data class Reply(
        val statusId: String,
        val groupId: String?,
        val isLive: Boolean = false,
    ) : TruthIntent

    data class Bookmark(
        val statusId: String,
        val bookmarked: Boolean,
    ) : TruthIntent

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
        val statusId: String,
        val poll: Poll,
        val choices: List<Int>,
    ) : TruthIntent

    data class MuteConversation(
        val statusId: String,
        val muted: Boolean,
    ) : TruthIntent {
        fun withMuted(muted: Boolean): MuteConversation = copy(muted = muted)
    }

    data class NotInterestedInThisItem(
        val accountId: String?,
        val statusId: String,
        val groupId: String?,
        val reason: NotInterestedReason?,
        val undo: Boolean = false,
    ) : TruthIntent

    data class Follow(
        val userId: String,
        val follow: Boolean,
    ) : TruthIntent

    /** A sponsored truth was opened; [ad] is the truth of the ad. */
    data class AdClicked(
        val ad: TruthStatus,
    ) : TruthIntent

    data class VisibleItemsChanged(
        val visibleItems: List<Identified>,
    ) : TruthIntent {
        val items: List<Identified> get() = visibleItems
    }

    data class MarkAnnouncementSeen(
        val announcementId: String,
    ) : TruthIntent

    data class Pin(
        val statusId: String,
        val isPinned: Boolean,
    ) : TruthIntent

    data class PinToGroup(
        val statusId: String,
        val groupId: String,
        val isPinned: Boolean,
    ) : TruthIntent
}
