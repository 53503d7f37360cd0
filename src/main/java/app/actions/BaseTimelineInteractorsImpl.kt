/*
 * Implements ApiRepository as a thin facade that passes each timeline action (replies, votes,
 * likes, bookmarks, polls, mutes, group membership, follows, and ad and visibility tracking) to
 * one injected use case. It keeps no state beyond the constructor-injected collaborators, so calls
 * can come in any order. Each suspend override returns whatever its delegate returns. Only two
 * methods reshape their input: markNotInterested maps a nullable reason to a feed item kind and a
 * nullable account id to a string, and trackVisibleItems rebuilds the visible items before
 * reporting them.
 */
package app.actions

import app.accounts.follow.ToggleFollowUser
import app.ads.AdExpiryChecker
import app.ads.AdImpressionTracker
import app.ads.VisibleAdsImpressionReporter
import app.api.ApiRepository
import app.chat.model.AdContext
import app.chat.model.Identified
import app.chat.model.VisibleFeedItem
import app.domain.bookmark.ToggleBookmarkStatus
import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.ToggleMuteGroup
import app.domain.poll.SubmitPollVote
import app.feed.items.GroupItemKind
import app.feed.items.ProfileItemKind
import reply.HandleReplyIntent
import s8.ToggleLikeStatus
import app.usecase.status.DownvoteStatus
import app.usecase.status.NotInterestedInThisItem
import app.usecase.status.ToggleMuteConversation
import app.usecase.status.UpvoteStatus
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.data.models.NotInterestedReason
import com.torletor.core.data.models.Reaction

/**
 * Each override below delegates to exactly one of these constructor dependencies.
 */
class BaseTimelineInteractorsImpl(
    private val replyToTruth: HandleReplyIntent,
    private val toggleLikeStatusUseCase: ToggleLikeStatus,
    private val toggleBookmarkStatusUseCase: ToggleBookmarkStatus,
    private val upvoteStatusUseCase: UpvoteStatus,
    private val downvoteStatusUseCase: DownvoteStatus,
    private val submitPollVoteUseCase: SubmitPollVote,
    private val toggleMuteConversationUseCase: ToggleMuteConversation,
    private val registerVideoAttachmentsUseCase: VideoAttachmentRegistrar,
    private val markNotInterestedUseCase: NotInterestedInThisItem,
    private val trackAdImpressionUseCase: AdImpressionTracker,
    private val trackAdClickUseCase: AdExpiryChecker,
    private val toggleFollowUserUseCase: ToggleFollowUser,
    private val trackVisibleItemsUseCase: VisibleAdsImpressionReporter,
    private val toggleMuteGroupUseCase: ToggleMuteGroup,
    private val joinGroupUseCase: JoinGroup,
    private val leaveGroupUseCase: LeaveGroup
) : ApiRepository {

    /**
     * Renames replyToStatusId to statusId and hands both callbacks through untouched, so the reply
     * handler decides whether the composer or the non-member sheet is shown.
     */
    override suspend fun handleReply(
        replyToStatusId: String,
        groupId: String?,
        isLive: Boolean,
        onShowComposer: (String) -> Unit,
        onShowNonMemberSheet: () -> Unit,
    ) = replyToTruth.handleReply(
        statusId = replyToStatusId,
        groupId = groupId,
        isLive = isLive,
        onShowComposer = onShowComposer,
        onShowNonMemberSheet = onShowNonMemberSheet
    )

    /**
     * The reaction and both counts are forwarded by position. Swapping the two Int counts would
     * still compile, so keep upvotes before downvotes.
     */
    override suspend fun upvoteStatus(
        statusId: String,
        currentReaction: Reaction,
        currentUpvotesCount: Int,
        currentDownvotesCount: Int,
    ) = upvoteStatusUseCase.execute(statusId, currentReaction, currentUpvotesCount, currentDownvotesCount)

    override suspend fun joinGroup(groupId: String) = joinGroupUseCase.joinGroup(groupId)
    override suspend fun leaveGroup(groupId: String) = leaveGroupUseCase.leaveGroup(groupId)
    override suspend fun toggleLikeStatus(statusId: String, isLiked: Boolean, currentLikesCount: Int) =
        toggleLikeStatusUseCase.invoke(statusId, isLiked, currentLikesCount)

    override suspend fun submitPollVote(statusId: String, pollId: String, choices: List<Int>) =
        submitPollVoteUseCase.submit(statusId, pollId, choices)

    override suspend fun toggleBookmarkStatus(statusId: String, bookmarked: Boolean) =
        toggleBookmarkStatusUseCase.toggle(statusId, bookmarked)

    /**
     * Same argument order as upvoteStatus: reaction, then upvotes, then downvotes.
     */
    override suspend fun downvoteStatus(
        statusId: String,
        currentReaction: Reaction,
        currentUpvotesCount: Int,
        currentDownvotesCount: Int,
    ) = downvoteStatusUseCase.downvoteStatus(
        statusId,
        currentReaction,
        currentUpvotesCount,
        currentDownvotesCount
    )

    /**
     * A null accountId reaches the use case as an empty string, and undo is forwarded unchanged as
     * markedAsNotInterested.
     */
    override suspend fun markNotInterested(
        accountId: String?,
        statusId: String,
        groupId: String?,
        reason: NotInterestedReason?,
        undo: Boolean
    ) = markNotInterestedUseCase.invoke(
        accountId = accountId.orEmpty(),
        statusId = statusId,
        groupId = groupId,
        statusKind = when (reason) {
            // The when has no else branch, so it must cover every NotInterestedReason value plus
            // null, and adding a reason breaks compilation until it is mapped here.
            NotInterestedReason.NOT_INTERESTED_IN_PROFILE -> ProfileItemKind
            NotInterestedReason.NOT_INTERESTED_IN_GROUP -> GroupItemKind
            // A missing reason is treated like a profile-level choice, so reason = null yields
            // ProfileItemKind.
            null -> ProfileItemKind
        },
        markedAsNotInterested = undo,
    )

    override suspend fun toggleMuteConversation(statusId: String, muted: Boolean) =
        toggleMuteConversationUseCase.execute(statusId, muted)

    /**
     * A click only runs the expiry check, and onExpired is handed to the checker, so any expiry
     * reaction comes from it.
     */
    override suspend fun trackAdClick(ad: Identified, onExpired: () -> Unit) =
        trackAdClickUseCase.checkAdExpired(ad, onExpired)

    override suspend fun trackAdImpression(adContext: AdContext, impression: String) =
        trackAdImpressionUseCase.trackImpression(adContext, impression)

    override suspend fun trackVisibleItems(
        items: List<VisibleFeedItem>,
        scope: String
    ) {
        // Each item is rebuilt as a new VisibleFeedItem with the same item, visibleIndex and
        // source, while scope goes separately as the report-level source. An empty list is still
        // passed on.
        trackVisibleItemsUseCase.reportVisibleImpressions(
            visibleFeedItems = items.map { feedItem ->
                VisibleFeedItem(
                    item = feedItem.item,
                    visibleIndex = feedItem.visibleIndex,
                    source = feedItem.source
                )
            },
            source = scope
        )
    }

    /**
     * Calls the use case through its invoke operator, and unlike the like and bookmark toggles, no
     * current follow state is passed.
     */
    override suspend fun toggleFollowUser(userId: String) = toggleFollowUserUseCase(userId)
}
