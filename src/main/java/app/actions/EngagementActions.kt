/*
 * Groups the engagement use cases for statuses, groups, polls, follows, replies and ads as mutable
 * properties on one object, so callers can pass around a single reference. Every property is
 * lateinit and none is set here, so code outside the class must assign each one before it is read.
 */
package app.actions

import app.usecase.groups.GetGroupRelationships
import app.usecase.accounts.GetUserRelationships
import app.domain.groups.JoinGroup
import app.domain.groups.LeaveGroup
import app.domain.groups.ToggleMuteGroup
import s8.ToggleLikeStatus
import app.usecase.status.DownvoteStatus
import app.usecase.status.NotInterestedInThisItem
import app.usecase.status.VideoAttachmentRegistrar
import app.usecase.status.ToggleMuteConversation
import app.usecase.status.UpvoteStatus
import app.domain.poll.SubmitPollVote
import app.domain.bookmark.ToggleBookmarkStatus
import app.accounts.follow.ToggleFollowUser
import app.ads.AdExpiryChecker
import app.ads.AdImpressionTracker
import app.ads.VisibleAdsImpressionReporter
import reply.HandleReplyIntent

/**
 * Has no constructor parameters and no logic of its own; it only carries references.
 */
class EngagementActions {
    /**
     * Reading any of these properties before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var upvoteStatus: UpvoteStatus
    lateinit var downvoteStatus: DownvoteStatus
    lateinit var toggleBookmarkStatus: ToggleBookmarkStatus
    lateinit var toggleLikeStatus: ToggleLikeStatus
    lateinit var replyToTruth: HandleReplyIntent
    lateinit var markNotInterested: NotInterestedInThisItem
    lateinit var joinGroup: JoinGroup
    lateinit var leaveGroup: LeaveGroup
    lateinit var toggleMuteGroup: ToggleMuteGroup
    lateinit var toggleMuteConversation: ToggleMuteConversation
    lateinit var submitPollVote: SubmitPollVote
    lateinit var toggleFollowUser: ToggleFollowUser
    lateinit var trackVisibleItems: VisibleAdsImpressionReporter
    lateinit var trackAdImpression: AdImpressionTracker
    /**
     * The property is typed as AdExpiryChecker, so callers get that type whatever the name
     * suggests.
     */
    lateinit var trackAdClick: AdExpiryChecker
    lateinit var registerVideoAttachments: VideoAttachmentRegistrar
    lateinit var getUserRelationships: GetUserRelationships
    lateinit var getGroupRelationships: GetGroupRelationships
}
