package app.feed.items

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.chat.model.BlurredOverlay
import app.chat.model.Identified
import app.chat.model.MediaItem
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.TombstoneReason
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.ui.timeline.state.StatusSort

/**
 * The observable state of one truth in a timeline: the status as loaded plus the values the
 * screens change in place (counts, flags, overlay, poll, sort), filled from the status it is
 * built from. Every instance is an [AdResultItem]; `TruthStatusState(status)` builds one, so
 * callers may cast to it.
 */
abstract class TruthStatusState protected constructor(
    status: TruthStatus,
    feedItemType: FeedItemType,
) : Identified {

    private var statusState by mutableStateOf(status)

    var status: TruthStatus
        get() = statusState
        set(value) {
            statusState = value
            refreshFrom(value)
        }

    @set:JvmName("assignFeedItemType")
    var feedItemType: FeedItemType by mutableStateOf(feedItemType)

    override val id: String get() = status.id
    override val tag: String get() = "${feedItemType.name}:${status.id}"

    val reblog: TruthStatusState? = status.reblog?.let { invoke(it, feedItemType) }
    val quotedStatus: TruthStatusState? = status.quote?.let { invoke(it, feedItemType) }
    val embeddedStatus: TruthStatusState? = status.inReplyTo?.let { invoke(it, feedItemType) }

    /** The quoted status, under the name the video registrar and the cache updater use. */
    val quote: TruthStatusState? get() = quotedStatus

    /** The status shown embedded inside this one (registered and overlaid like the quote). */
    val announcement: TruthStatusState? get() = embeddedStatus

    val liked: MutableState<Boolean> = mutableStateOf(status.liked == true)
    val likesCount: MutableIntState = mutableIntStateOf(status.likesCount ?: 0)
    val reTruthed: MutableState<Boolean> = mutableStateOf(status.reTruthed == true)
    val reTruthedCount: MutableIntState = mutableIntStateOf(status.reTruthsCount ?: 0)
    val bookmarkedState: MutableState<Boolean> = mutableStateOf(status.bookmarked == true)
    val muted: MutableState<Boolean> = mutableStateOf(status.muted == true)
    val pinned: MutableState<Boolean> = mutableStateOf(status.getPinned())
    val repliesCountState: MutableIntState = mutableIntStateOf(status.repliesCount ?: 0)
    val upvotes: CountState = CountState(status.upvotesCount ?: 0)
    val downvotes: CountState = CountState(status.downvotesCount ?: 0)
    val reactionState: MutableState<Reaction> = mutableStateOf(status.reaction)
    val dravatiaCountState: MutableIntState get() = reTruthedCount
    val quoteCountState: MutableIntState = mutableIntStateOf(0)

    val isInReview: MutableState<Boolean> = mutableStateOf(false)
    val isSensitive: MutableState<Boolean> = mutableStateOf(status.sensitive == true)
    val isBlocked: MutableState<Boolean> = mutableStateOf(
        status.tombstone?.reason == TombstoneReason.BLOCKING || status.tombstone?.reason == TombstoneReason.BLOCKED_BY
    )
    @set:JvmName("assignOverlayState")
    var overlayState: BlurredOverlay by mutableStateOf(BlurredOverlay(TruthOverlayState.None, null))

    private val pollStateHolder = mutableStateOf(status.poll?.let { PollState(it) })
    val pollState: PollState? get() = pollStateHolder.value

    var mediaItem: MediaItem? by mutableStateOf(null)

    /** The playing media item, under the name the action bar reads it by. */
    val media: MediaItem? get() = mediaItem

    /** The video the vertical video feed plays for this truth (the thread list reads it too). */
    var video: MediaItem?
        get() = mediaItem
        set(value) { mediaItem = value }

    private var sortState by mutableStateOf(StatusSort.Trending)
    private var indexState by mutableIntStateOf(0)

    fun setRepliesCount(count: Int) {
        repliesCountState.intValue = count
    }

    fun setReaction(reaction: Reaction) {
        reactionState.value = reaction
    }

    /** Applies a poll update to this truth's poll; a poll it did not have yet is added. */
    fun setPoll(poll: Poll) {
        val current = pollStateHolder.value
        if (current != null && current.pollId == poll.id) {
            current.applyUpdate(poll)
        } else {
            pollStateHolder.value = PollState(poll)
        }
    }

    fun pin(pinned: Boolean) {
        this.pinned.value = pinned
    }

    fun sort(): StatusSort = sortState

    fun setSort(sort: StatusSort) {
        sortState = sort
    }

    fun index(): Int = indexState

    fun setIndex(index: Int) {
        indexState = index
    }

    /** [hasVideo], as the thread list reads it. */
    val hasVideo: Boolean get() = hasVideo()

    fun hasVideo(): Boolean {
        val attachments = status.mediaAttachments
        return attachments.size == 1 &&
            (attachments[0].type == TruthMediaType.Video || attachments[0].type == TruthMediaType.TV)
    }

    /** Takes over the counts and flags of a newer copy of the same status. */
    private fun refreshFrom(status: TruthStatus) {
        liked.value = status.liked == true
        likesCount.intValue = status.likesCount ?: 0
        reTruthed.value = status.reTruthed == true
        reTruthedCount.intValue = status.reTruthsCount ?: 0
        bookmarkedState.value = status.bookmarked == true
        muted.value = status.muted == true
        pinned.value = status.getPinned()
        repliesCountState.intValue = status.repliesCount ?: 0
        upvotes.set(status.upvotesCount ?: 0)
        downvotes.set(status.downvotesCount ?: 0)
        reactionState.value = status.reaction
        isSensitive.value = status.sensitive == true
        status.poll?.let { setPoll(it) }
    }

    override fun equals(other: Any?): Boolean =
        other is TruthStatusState && other.status == status && other.feedItemType == feedItemType

    override fun hashCode(): Int = 31 * status.hashCode() + feedItemType.hashCode()

    override fun toString(): String = "TruthStatusState(id=$id, feedItemType=$feedItemType)"

    /** The same status, under the names other callers read it by. */
    val truthStatus: TruthStatus get() = status
    val truth: TruthStatus get() = status
    val item: TruthStatus get() = status

    /** The status shown inside this item (a retruth's original), kept in step with events. */
    val innerStatus: TruthStatusState? get() = reblog

    val overlay: BlurredOverlay get() = overlayState

    fun overlay(): BlurredOverlay = overlayState

    fun setOverlayState(overlay: BlurredOverlay) {
        overlayState = overlay
    }

    fun setFeedItemType(type: FeedItemType) {
        feedItemType = type
    }

    fun isLiked(): Boolean = liked.value
    fun likeCount(): Int = likesCount.intValue
    fun isReTruthed(): Boolean = reTruthed.value
    fun reblogged(): Boolean = reTruthed.value
    fun dravatiaCount(): Int = reTruthedCount.intValue
    fun reblogsCount(): Int = reTruthedCount.intValue
    fun repliesCount(): Int = repliesCountState.intValue
    fun isBookmarked(): Boolean = bookmarkedState.value
    fun isMuted(): Boolean = muted.value
    fun isPinned(): Boolean = pinned.value
    fun reaction(): Reaction = reactionState.value

    /** A sponsored truth (an ad placed in the timeline). */
    fun isAd(): Boolean = status.sponsored || status.metrics != null

    fun isVideo(): Boolean = hasVideo()

    /** Media-only feeds (profile media grid and the like). */
    fun isMediaFeedItem(): Boolean = feedItemType == FeedItemType.MediaOnly

    companion object {
        /** Builds the state of [status]; every state is an [AdResultItem]. */
        operator fun invoke(
            status: TruthStatus,
            feedItemType: FeedItemType = FeedItemType.Timeline,
        ): TruthStatusState = AdResultItem(status, feedItemType)
    }
}
