/*
 * Defines the changes to a status that can be broadcast, as a sealed hierarchy so a `when` over
 * StatusEvent can cover every case. Most cases carry the affected status id plus its new flag,
 * counts or data; NewTruth carries a whole new status with its author, and NewReply links a parent
 * status to its new reply.
 */
package app.data

import app.feed.items.TruthStatusState
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.ui.timeline.state.StatusSort

sealed class StatusEvent {
  data class NewTruth(
    val newStatus: TruthStatusState,
    val authorId: String,
  ) : StatusEvent() {
    /**
     * Computed each time from newStatus, so it always matches the constructor field.
     */
    val truth: TruthStatusState get() = newStatus
  }

  data class Deleted(
    val statusId: String,
  ) : StatusEvent()

  data class Reply(
    val statusId: String,
    val repliesCount: Int,
  ) : StatusEvent()

  data class Liked(
    val statusId: String,
    val liked: Boolean,
    val likesCount: Int,
  ) : StatusEvent()

  data class Reacted(
    val statusId: String,
    val reaction: Reaction,
    val upvotesCount: Int,
    val downvotesCount: Int,
  ) : StatusEvent()

  data class ReTruthed(
    val statusId: String,
    val reTruthed: Boolean,
    val reTruthedCount: Int,
  ) : StatusEvent()

  data class Bookmarked(
    val statusId: String,
    val bookmarked: Boolean,
  ) : StatusEvent()

  data class Pin(
    val statusId: String,
    val pinned: Boolean,
  ) : StatusEvent()

  data class Sorted(
    val statusId: String,
    val sort: StatusSort,
  ) : StatusEvent()

  data class MuteConversation(
    val statusId: String,
    val muted: Boolean,
  ) : StatusEvent()

  data class VotePoll(
    val statusId: String,
    val poll: Poll,
  ) : StatusEvent()

  data class NewReply(
    val parentStatusId: String,
    val newReplyStatusId: String,
    val repliesCount: Int,
  ) : StatusEvent() {
    /**
     * parentId and replyId are read-only aliases of the two constructor ids.
     */
    val parentId: String get() = parentStatusId
    val replyId: String get() = newReplyStatusId
  }
}
