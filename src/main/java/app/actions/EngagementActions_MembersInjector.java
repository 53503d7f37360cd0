/*
 * Fills in the use cases an EngagementActions instance works through, with one static method per
 * dependency. Each method takes the instance and one value and passes the pair, unchanged and
 * unchecked, to the ActionSetters setter of the same name, so a null value reaches that setter as
 * it is. Nothing is kept here and nothing is returned; the only state touched is the instance the
 * caller passes in. The eighteen methods match the eighteen imported dependency types, one each.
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
 * The members injector of [EngagementActions] (its use cases are fields, set after the no-arg
 * instance is made, as BaseTimelineInteractors_Factory.get() does): one inject method per field,
 * through the field's setter in ActionSetters. The DI component calls these for every
 * EngagementActions it makes.
 */
public final class EngagementActions_MembersInjector {
    /**
     * The private constructor means the class is never instantiated; it only holds the static
     * inject methods.
     */
    private EngagementActions_MembersInjector() {
    }

    public static void injectDownvoteStatus(EngagementActions instance, app.usecase.status.DownvoteStatus value) {
        ActionSetters.setDownvoteStatus(instance, value);
    }

    public static void injectGetGroupRelationships(EngagementActions instance, GetGroupRelationships value) {
        ActionSetters.setGetGroupRelationships(instance, value);
    }

    public static void injectGetUserRelationships(EngagementActions instance, GetUserRelationships value) {
        ActionSetters.setGetUserRelationships(instance, value);
    }

    public static void injectJoinGroup(EngagementActions instance, JoinGroup value) {
        ActionSetters.setJoinGroup(instance, value);
    }

    public static void injectLeaveGroup(EngagementActions instance, LeaveGroup value) {
        ActionSetters.setLeaveGroup(instance, value);
    }

    /**
     * The markNotInterested dependency is a NotInterestedInThisItem; the setter is named after the
     * field, not the type.
     */
    public static void injectMarkNotInterested(EngagementActions instance, NotInterestedInThisItem value) {
        ActionSetters.setMarkNotInterested(instance, value);
    }

    public static void injectRegisterVideoAttachments(EngagementActions instance, VideoAttachmentRegistrar value) {
        ActionSetters.setRegisterVideoAttachments(instance, value);
    }

    /**
     * The replyToTruth field is filled with a HandleReplyIntent from the reply package.
     */
    public static void injectReplyToTruth(EngagementActions instance, HandleReplyIntent value) {
        ActionSetters.setReplyToTruth(instance, value);
    }

    public static void injectSubmitPollVote(EngagementActions instance, SubmitPollVote value) {
        ActionSetters.setSubmitPollVote(instance, value);
    }

    public static void injectToggleBookmarkStatus(EngagementActions instance, ToggleBookmarkStatus value) {
        ActionSetters.setToggleBookmarkStatus(instance, value);
    }

    public static void injectToggleFollowUser(EngagementActions instance, ToggleFollowUser value) {
        ActionSetters.setToggleFollowUser(instance, value);
    }

    public static void injectToggleLikeStatus(EngagementActions instance, ToggleLikeStatus value) {
        ActionSetters.setToggleLikeStatus(instance, value);
    }

    public static void injectToggleMuteConversation(EngagementActions instance, ToggleMuteConversation value) {
        ActionSetters.setToggleMuteConversation(instance, value);
    }

    public static void injectToggleMuteGroup(EngagementActions instance, ToggleMuteGroup value) {
        ActionSetters.setToggleMuteGroup(instance, value);
    }

    /**
     * The trackAdClick field gets an AdExpiryChecker. Its checkAdExpired calls onExpired for an
     * expired ad, or sets the openLinkRequested flag of a live AdFeedItem.
     */
    public static void injectTrackAdClick(EngagementActions instance, AdExpiryChecker value) {
        ActionSetters.setTrackAdClick(instance, value);
    }

    /**
     * The AdImpressionTracker given here hands every impression straight to
     * AdImpressionManager.sendImpression with the caller's AdContext.
     */
    public static void injectTrackAdImpression(EngagementActions instance, AdImpressionTracker value) {
        ActionSetters.setTrackAdImpression(instance, value);
    }

    /**
     * VisibleAdsImpressionReporter skips visible items that are not a TruthStatusState or carry no
     * impression. It sends one impression for each remaining item, keyed by the timeline source
     * and the item's own index and source.
     */
    public static void injectTrackVisibleItems(EngagementActions instance, VisibleAdsImpressionReporter value) {
        ActionSetters.setTrackVisibleItems(instance, value);
    }

    public static void injectUpvoteStatus(EngagementActions instance, app.usecase.status.UpvoteStatus value) {
        ActionSetters.setUpvoteStatus(instance, value);
    }
}
