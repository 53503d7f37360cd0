/*
 * Produces EngagementActions by setting dependencies after construction rather than passing them
 * to a constructor. get() first obtains an empty instance from newInstance, then applies eighteen
 * dependencies one by one through static ActionSetters methods before returning it. The
 * dependencies are the same sixteen that BaseTimelineInteractorsImpl_Factory passes to its
 * constructor, plus GetGroupRelationships and GetUserRelationships. create stores the providers
 * without resolving them; they are read only inside get(). The instance is returned only after
 * every setter has run, so callers of get() never receive a partly filled object.
 */
package com.torletor.app.domain;

import app.actions.ActionSetters;
import app.actions.EngagementActions;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

import app.domain.groups.ToggleMuteGroup;

import javax.inject.Provider;

import app.usecase.status.NotInterestedInThisItem;
import app.usecase.status.ToggleMuteConversation;
import app.usecase.status.UpvoteStatus;
import app.usecase.status.VideoAttachmentRegistrar;

import app.usecase.status.DownvoteStatus;
import s8.ToggleLikeStatus;
import app.domain.bookmark.ToggleBookmarkStatus;
import app.domain.poll.SubmitPollVote;
import app.ads.AdExpiryChecker;
import app.ads.AdImpressionTracker;
import app.ads.VisibleAdsImpressionReporter;
import app.accounts.follow.ToggleFollowUser;
import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import reply.HandleReplyIntent;

/**
 * Silences unchecked, rawtypes and Kotlin-internal warnings for the whole class; behavior is
 * unaffected.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class BaseTimelineInteractors_Factory implements Provider<EngagementActions> {
    // Resolved and applied first in get(), so the group relationship lookup is set before any
    // other dependency.
    private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

    // Applied second in get(), through ActionSetters.setGetUserRelationships.
    private final Provider<GetUserRelationships> getUserRelationshipsProvider;

    // Holds the HandleReplyIntent provider, applied through ActionSetters.setReplyToTruth.
    private final Provider<HandleReplyIntent> replyToTruthProvider;

    private final Provider<ToggleLikeStatus> toggleLikeStatusProvider;

    private final Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider;

    private final Provider<UpvoteStatus> upvoteStatusProvider;

    private final Provider<DownvoteStatus> downvoteStatusProvider;

    private final Provider<SubmitPollVote> submitPollVoteProvider;

    private final Provider<ToggleMuteConversation> toggleMuteConversationProvider;

    private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

    private final Provider<NotInterestedInThisItem> markNotInterestedProvider;

    private final Provider<AdImpressionTracker> trackAdImpressionProvider;

    // Despite the click-tracking name, this holds an AdExpiryChecker provider, applied through
    // ActionSetters.setTrackAdClick.
    private final Provider<AdExpiryChecker> trackAdClickProvider;

    private final Provider<ToggleFollowUser> toggleFollowUserProvider;

    // Holds a VisibleAdsImpressionReporter provider, applied through
    // ActionSetters.setTrackVisibleItems.
    private final Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider;

    private final Provider<ToggleMuteGroup> toggleMuteGroupProvider;

    private final Provider<JoinGroup> joinGroupProvider;

    private final Provider<LeaveGroup> leaveGroupProvider;

    // Private, so create is the only way to obtain a factory. Providers are only stored here, so a
    // null one is not detected until get() calls it and throws a NullPointerException.
    private BaseTimelineInteractors_Factory(
            Provider<GetGroupRelationships> getGroupRelationshipsProvider,
            Provider<GetUserRelationships> getUserRelationshipsProvider,
            Provider<HandleReplyIntent> replyToTruthProvider,
            Provider<ToggleLikeStatus> toggleLikeStatusProvider,
            Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider,
            Provider<UpvoteStatus> upvoteStatusProvider,
            Provider<DownvoteStatus> downvoteStatusProvider,
            Provider<SubmitPollVote> submitPollVoteProvider,
            Provider<ToggleMuteConversation> toggleMuteConversationProvider,
            Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
            Provider<NotInterestedInThisItem> markNotInterestedProvider,
            Provider<AdImpressionTracker> trackAdImpressionProvider,
            Provider<AdExpiryChecker> trackAdClickProvider,
            Provider<ToggleFollowUser> toggleFollowUserProvider,
            Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider,
            Provider<ToggleMuteGroup> toggleMuteGroupProvider,
            Provider<JoinGroup> joinGroupProvider,
            Provider<LeaveGroup> leaveGroupProvider) {
        this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
        this.replyToTruthProvider = replyToTruthProvider;
        this.toggleLikeStatusProvider = toggleLikeStatusProvider;
        this.toggleBookmarkStatusProvider = toggleBookmarkStatusProvider;
        this.upvoteStatusProvider = upvoteStatusProvider;
        this.downvoteStatusProvider = downvoteStatusProvider;
        this.submitPollVoteProvider = submitPollVoteProvider;
        this.toggleMuteConversationProvider = toggleMuteConversationProvider;
        this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
        this.markNotInterestedProvider = markNotInterestedProvider;
        this.trackAdImpressionProvider = trackAdImpressionProvider;
        this.trackAdClickProvider = trackAdClickProvider;
        this.toggleFollowUserProvider = toggleFollowUserProvider;
        this.trackVisibleItemsProvider = trackVisibleItemsProvider;
        this.toggleMuteGroupProvider = toggleMuteGroupProvider;
        this.joinGroupProvider = joinGroupProvider;
        this.leaveGroupProvider = leaveGroupProvider;
    }

    @Override
    public EngagementActions get() {
        // Starts from a bare instance; none of the eighteen dependencies are present until the
        // setter calls below have run.
        EngagementActions instance = newInstance();
        // Each line asks one provider for a value and applies it through the matching static
        // setter, in field order. If a provider throws, the remaining setters are skipped and the
        // partly filled instance is discarded, because it is never returned.
        ActionSetters.setGetGroupRelationships(instance, getGroupRelationshipsProvider.get());
        ActionSetters.setGetUserRelationships(instance, getUserRelationshipsProvider.get());
        ActionSetters.setReplyToTruth(instance, replyToTruthProvider.get());
        ActionSetters.setToggleLikeStatus(instance, toggleLikeStatusProvider.get());
        ActionSetters.setToggleBookmarkStatus(instance, toggleBookmarkStatusProvider.get());
        ActionSetters.setUpvoteStatus(instance, upvoteStatusProvider.get());
        ActionSetters.setDownvoteStatus(instance, downvoteStatusProvider.get());
        ActionSetters.setSubmitPollVote(instance, submitPollVoteProvider.get());
        ActionSetters.setToggleMuteConversation(instance, toggleMuteConversationProvider.get());
        ActionSetters.setRegisterVideoAttachments(instance, registerVideoAttachmentsProvider.get());
        ActionSetters.setMarkNotInterested(instance, markNotInterestedProvider.get());
        ActionSetters.setTrackAdImpression(instance, trackAdImpressionProvider.get());
        ActionSetters.setTrackAdClick(instance, trackAdClickProvider.get());
        ActionSetters.setToggleFollowUser(instance, toggleFollowUserProvider.get());
        ActionSetters.setTrackVisibleItems(instance, trackVisibleItemsProvider.get());
        ActionSetters.setToggleMuteGroup(instance, toggleMuteGroupProvider.get());
        ActionSetters.setJoinGroup(instance, joinGroupProvider.get());
        ActionSetters.setLeaveGroup(instance, leaveGroupProvider.get());
        // Reached only after all eighteen setters succeed. Each get() call builds a fresh
        // EngagementActions, so dependencies are re-resolved from the providers every time.
        return instance;
    }

    // Stores the eighteen providers in the order given without resolving any. Here the two
    // relationship providers come first, ahead of the sixteen shared with
    // BaseTimelineInteractorsImpl_Factory.
    public static BaseTimelineInteractors_Factory create(
            Provider<GetGroupRelationships> getGroupRelationshipsProvider,
            Provider<GetUserRelationships> getUserRelationshipsProvider,
            Provider<HandleReplyIntent> replyToTruthProvider,
            Provider<ToggleLikeStatus> toggleLikeStatusProvider,
            Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider,
            Provider<UpvoteStatus> upvoteStatusProvider,
            Provider<DownvoteStatus> downvoteStatusProvider,
            Provider<SubmitPollVote> submitPollVoteProvider,
            Provider<ToggleMuteConversation> toggleMuteConversationProvider,
            Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
            Provider<NotInterestedInThisItem> markNotInterestedProvider,
            Provider<AdImpressionTracker> trackAdImpressionProvider,
            Provider<AdExpiryChecker> trackAdClickProvider,
            Provider<ToggleFollowUser> toggleFollowUserProvider,
            Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider,
            Provider<ToggleMuteGroup> toggleMuteGroupProvider,
            Provider<JoinGroup> joinGroupProvider,
            Provider<LeaveGroup> leaveGroupProvider) {
        return new BaseTimelineInteractors_Factory(
                getGroupRelationshipsProvider,
                getUserRelationshipsProvider,
                replyToTruthProvider,
                toggleLikeStatusProvider,
                toggleBookmarkStatusProvider,
                upvoteStatusProvider,
                downvoteStatusProvider,
                submitPollVoteProvider,
                toggleMuteConversationProvider,
                registerVideoAttachmentsProvider,
                markNotInterestedProvider,
                trackAdImpressionProvider,
                trackAdClickProvider,
                toggleFollowUserProvider,
                trackVisibleItemsProvider,
                toggleMuteGroupProvider,
                joinGroupProvider,
                leaveGroupProvider);
    }

    // Returns an EngagementActions with none of the setters applied. A caller using this instead
    // of get() gets an instance without the dependencies that get() supplies.
    public static EngagementActions newInstance() {
        return new EngagementActions();
    }
}
