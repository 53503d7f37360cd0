package app.timeline.details

import app.accounts.follow.ToggleFollowUser
import app.ads.AdExpiryChecker
import app.ads.AdImpressionTracker
import app.ads.VisibleAdsImpressionReporter
import app.domain.bookmark.ToggleBookmarkStatus
import app.domain.groups.ToggleMuteGroup
import app.domain.poll.SubmitPollVote
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.UpdateGroupCache
import s8.ToggleLikeStatus
import app.usecase.status.DownvoteStatus
import app.usecase.status.GetAncestors
import app.usecase.status.GetDescendants
import app.usecase.status.IsStatusUnavailable
import app.usecase.status.NotInterestedInThisItem
import app.usecase.status.OverflowNavigationGuard
import app.usecase.status.ToggleMuteConversation
import app.usecase.status.UpvoteStatus
import reply.HandleReplyIntent

/** Use-case / interactor dependencies for [TruthDetailViewModel]. */
data class TruthDetailViewModelInteractors(
    val confirmStatusInCache: IsStatusUnavailable,
    val validateStatusForOverflowNavigation: OverflowNavigationGuard,
    val getUserRelationships: GetUserRelationships,
    val replyToTruth: HandleReplyIntent,
    val toggleLikeStatus: ToggleLikeStatus,
    val toggleBookmarkStatus: ToggleBookmarkStatus,
    val upvoteStatus: UpvoteStatus,
    val downvoteStatus: DownvoteStatus,
    val submitPollVote: SubmitPollVote,
    val toggleMuteConversation: ToggleMuteConversation,
    val markNotInterested: NotInterestedInThisItem,
    val trackAdClick: AdExpiryChecker,
    val trackAdImpression: AdImpressionTracker,
    val toggleFollowUser: ToggleFollowUser,
    val trackVisibleItems: VisibleAdsImpressionReporter,
    val toggleMuteGroup: ToggleMuteGroup,
    val getTruthAncestors: GetAncestors,
    val getTruthDescendants: GetDescendants,
    val updateGroupCache: UpdateGroupCache,
)
