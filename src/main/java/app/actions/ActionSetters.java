/*
 * Static setters that write each engagement dependency into its matching field on an
 * EngagementActions instance. Each of the eighteen methods assigns exactly one field, and no two
 * methods write the same field. They may therefore be called in any order, and a later call for
 * the same field replaces the earlier value. The argument is stored as given: nothing here checks
 * it for null or copies it.
 */
package app.actions;

import app.usecase.groups.GetGroupRelationships;
import app.domain.groups.ToggleMuteGroup;
import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;

import app.usecase.status.DownvoteStatus;
import app.usecase.status.NotInterestedInThisItem;
import app.usecase.status.VideoAttachmentRegistrar;
import app.usecase.status.ToggleMuteConversation;
import app.usecase.status.UpvoteStatus;

import app.usecase.accounts.GetUserRelationships;
import reply.HandleReplyIntent;
import app.domain.poll.SubmitPollVote;
import app.domain.bookmark.ToggleBookmarkStatus;
import app.accounts.follow.ToggleFollowUser;
import s8.ToggleLikeStatus;
import app.ads.AdExpiryChecker;
import app.ads.AdImpressionTracker;
import app.ads.VisibleAdsImpressionReporter;

/**
 * Declared abstract and implementing dagger.MembersInjector, yet all its methods are static, so
 * callers use it through the class name and pass the target instance as the first argument.
 */
public abstract class ActionSetters implements dagger.MembersInjector {
    /**
     * A null engagementActions throws NullPointerException on the field write; a null
     * downvoteStatus is simply stored.
     */
    public static void setDownvoteStatus(EngagementActions engagementActions, app.usecase.status.DownvoteStatus downvoteStatus) {
        engagementActions.downvoteStatus = downvoteStatus;
    }

    public static void setGetGroupRelationships(EngagementActions engagementActions, GetGroupRelationships getGroupRelationships) {
        engagementActions.getGroupRelationships = getGroupRelationships;
    }

    public static void setGetUserRelationships(EngagementActions engagementActions, GetUserRelationships getUserRelationships) {
        engagementActions.getUserRelationships = getUserRelationships;
    }

    public static void setJoinGroup(EngagementActions engagementActions, JoinGroup joinGroup) {
        engagementActions.joinGroup = joinGroup;
    }

    public static void setLeaveGroup(EngagementActions engagementActions, LeaveGroup leaveGroup) {
        engagementActions.leaveGroup = leaveGroup;
    }

    public static void setMarkNotInterested(EngagementActions engagementActions, NotInterestedInThisItem markNotInterested) {
        engagementActions.markNotInterested = markNotInterested;
    }

    public static void setRegisterVideoAttachments(EngagementActions engagementActions, VideoAttachmentRegistrar registerVideoAttachments) {
        engagementActions.registerVideoAttachments = registerVideoAttachments;
    }

    /**
     * The replyToTruth field takes its handler from the reply package's HandleReplyIntent, which
     * sits outside the app package tree, as ToggleLikeStatus from s8 also does.
     */
    public static void setReplyToTruth(EngagementActions engagementActions, HandleReplyIntent replyToTruth) {
        engagementActions.replyToTruth = replyToTruth;
    }

    public static void setSubmitPollVote(EngagementActions engagementActions, SubmitPollVote submitPollVote) {
        engagementActions.submitPollVote = submitPollVote;
    }

    public static void setToggleBookmarkStatus(EngagementActions engagementActions, ToggleBookmarkStatus toggleBookmarkStatus) {
        engagementActions.toggleBookmarkStatus = toggleBookmarkStatus;
    }

    public static void setToggleFollowUser(EngagementActions engagementActions, ToggleFollowUser toggleFollowUser) {
        engagementActions.toggleFollowUser = toggleFollowUser;
    }

    public static void setToggleLikeStatus(EngagementActions engagementActions, ToggleLikeStatus toggleLikeStatus) {
        engagementActions.toggleLikeStatus = toggleLikeStatus;
    }

    public static void setToggleMuteConversation(EngagementActions engagementActions, ToggleMuteConversation toggleMuteConversation) {
        engagementActions.toggleMuteConversation = toggleMuteConversation;
    }

    public static void setToggleMuteGroup(EngagementActions engagementActions, ToggleMuteGroup toggleMuteGroup) {
        engagementActions.toggleMuteGroup = toggleMuteGroup;
    }

    /**
     * The three ad setters (trackAdClick, trackAdImpression, trackVisibleItems) take separate
     * objects, so click, impression and visible-item tracking are wired independently of one
     * another.
     */
    public static void setTrackAdClick(EngagementActions engagementActions, AdExpiryChecker trackAdClick) {
        engagementActions.trackAdClick = trackAdClick;
    }

    public static void setTrackAdImpression(EngagementActions engagementActions, AdImpressionTracker trackAdImpression) {
        engagementActions.trackAdImpression = trackAdImpression;
    }

    public static void setTrackVisibleItems(EngagementActions engagementActions, VisibleAdsImpressionReporter trackVisibleItems) {
        engagementActions.trackVisibleItems = trackVisibleItems;
    }

    /**
     * Like setDownvoteStatus, this uses the fully qualified type even though UpvoteStatus is
     * imported; both names refer to the same class.
     */
    public static void setUpvoteStatus(EngagementActions engagementActions, app.usecase.status.UpvoteStatus upvoteStatus) {
        engagementActions.upvoteStatus = upvoteStatus;
    }
}
