/*
 * Builds BaseTimelineInteractorsImpl from sixteen providers covering replies, likes, bookmarks,
 * votes, polls, muting, video attachments, "not interested", ads, follows and groups. The static
 * create method stores the providers without calling any of them. Each later call to get() asks
 * every provider for a value and passes the results to newInstance, which hands them unchanged to
 * the BaseTimelineInteractorsImpl constructor. The only state is the final provider fields, set
 * once. The same factory can therefore serve any number of get() calls, and each one yields a new
 * implementation object.
 */
package com.torletor.app.domain;

import app.actions.BaseTimelineInteractorsImpl;

import app.ads.AdExpiryChecker;
import app.ads.AdImpressionTracker;
import app.ads.VisibleAdsImpressionReporter;

import app.accounts.follow.ToggleFollowUser;

import app.domain.bookmark.ToggleBookmarkStatus;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.ToggleMuteGroup;

import app.domain.poll.SubmitPollVote;

import s8.ToggleLikeStatus;

import app.usecase.status.DownvoteStatus;
import app.usecase.status.NotInterestedInThisItem;
import app.usecase.status.ToggleMuteConversation;
import app.usecase.status.UpvoteStatus;
import app.usecase.status.VideoAttachmentRegistrar;

import reply.HandleReplyIntent;

import inject.Provider;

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
public final class BaseTimelineInteractorsImpl_Factory implements Provider<BaseTimelineInteractorsImpl> {
  // Supplies the HandleReplyIntent that fills the first constructor slot of
  // BaseTimelineInteractorsImpl.
  private final Provider<HandleReplyIntent> replyToTruthProvider;

  private final Provider<ToggleLikeStatus> toggleLikeStatusUseCaseProvider;

  private final Provider<ToggleBookmarkStatus> toggleBookmarkStatusUseCaseProvider;

  private final Provider<UpvoteStatus> upvoteStatusUseCaseProvider;

  private final Provider<DownvoteStatus> downvoteStatusUseCaseProvider;

  private final Provider<SubmitPollVote> submitPollVoteUseCaseProvider;

  private final Provider<ToggleMuteConversation> toggleMuteConversationUseCaseProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsUseCaseProvider;

  private final Provider<NotInterestedInThisItem> markNotInterestedUseCaseProvider;

  private final Provider<AdImpressionTracker> trackAdImpressionUseCaseProvider;

  // Despite the click-tracking name, this holds an AdExpiryChecker provider, and its value fills
  // the eleventh argument of newInstance.
  private final Provider<AdExpiryChecker> trackAdClickUseCaseProvider;

  private final Provider<ToggleFollowUser> toggleFollowUserUseCaseProvider;

  // Holds a VisibleAdsImpressionReporter provider, whose value fills the thirteenth argument of
  // newInstance.
  private final Provider<VisibleAdsImpressionReporter> trackVisibleItemsUseCaseProvider;

  private final Provider<ToggleMuteGroup> toggleMuteGroupUseCaseProvider;

  private final Provider<JoinGroup> joinGroupUseCaseProvider;

  private final Provider<LeaveGroup> leaveGroupUseCaseProvider;

  // Private, so create is the only way to obtain a factory. It only stores the providers, so a
  // null provider passes unnoticed here and surfaces as a NullPointerException at the first get().
  private BaseTimelineInteractorsImpl_Factory(Provider<HandleReplyIntent> replyToTruthProvider,
      Provider<ToggleLikeStatus> toggleLikeStatusUseCaseProvider,
      Provider<ToggleBookmarkStatus> toggleBookmarkStatusUseCaseProvider,
      Provider<UpvoteStatus> upvoteStatusUseCaseProvider,
      Provider<DownvoteStatus> downvoteStatusUseCaseProvider,
      Provider<SubmitPollVote> submitPollVoteUseCaseProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationUseCaseProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsUseCaseProvider,
      Provider<NotInterestedInThisItem> markNotInterestedUseCaseProvider,
      Provider<AdImpressionTracker> trackAdImpressionUseCaseProvider,
      Provider<AdExpiryChecker> trackAdClickUseCaseProvider,
      Provider<ToggleFollowUser> toggleFollowUserUseCaseProvider,
      Provider<VisibleAdsImpressionReporter> trackVisibleItemsUseCaseProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupUseCaseProvider,
      Provider<JoinGroup> joinGroupUseCaseProvider,
      Provider<LeaveGroup> leaveGroupUseCaseProvider) {
    // Each assignment keeps the provider itself rather than its value, which defers every
    // dependency lookup until get().
    this.replyToTruthProvider = replyToTruthProvider;
    this.toggleLikeStatusUseCaseProvider = toggleLikeStatusUseCaseProvider;
    this.toggleBookmarkStatusUseCaseProvider = toggleBookmarkStatusUseCaseProvider;
    this.upvoteStatusUseCaseProvider = upvoteStatusUseCaseProvider;
    this.downvoteStatusUseCaseProvider = downvoteStatusUseCaseProvider;
    this.submitPollVoteUseCaseProvider = submitPollVoteUseCaseProvider;
    this.toggleMuteConversationUseCaseProvider = toggleMuteConversationUseCaseProvider;
    this.registerVideoAttachmentsUseCaseProvider = registerVideoAttachmentsUseCaseProvider;
    this.markNotInterestedUseCaseProvider = markNotInterestedUseCaseProvider;
    this.trackAdImpressionUseCaseProvider = trackAdImpressionUseCaseProvider;
    this.trackAdClickUseCaseProvider = trackAdClickUseCaseProvider;
    this.toggleFollowUserUseCaseProvider = toggleFollowUserUseCaseProvider;
    this.trackVisibleItemsUseCaseProvider = trackVisibleItemsUseCaseProvider;
    this.toggleMuteGroupUseCaseProvider = toggleMuteGroupUseCaseProvider;
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
  }

  @Override
  public BaseTimelineInteractorsImpl get() {
    // Resolves the providers left to right in field order. If one throws, the providers after it
    // are never asked and no instance is built. Because newInstance uses new, every call returns a
    // distinct BaseTimelineInteractorsImpl.
    return newInstance(replyToTruthProvider.get(), toggleLikeStatusUseCaseProvider.get(), toggleBookmarkStatusUseCaseProvider.get(), upvoteStatusUseCaseProvider.get(), downvoteStatusUseCaseProvider.get(), submitPollVoteUseCaseProvider.get(), toggleMuteConversationUseCaseProvider.get(), registerVideoAttachmentsUseCaseProvider.get(), markNotInterestedUseCaseProvider.get(), trackAdImpressionUseCaseProvider.get(), trackAdClickUseCaseProvider.get(), toggleFollowUserUseCaseProvider.get(), trackVisibleItemsUseCaseProvider.get(), toggleMuteGroupUseCaseProvider.get(), joinGroupUseCaseProvider.get(), leaveGroupUseCaseProvider.get());
  }

  // Takes the providers in the same order as the private constructor and newInstance. Each
  // argument lands in the field of the matching name, so adding a dependency means extending this
  // list, the constructor, the fields and get() together.
  public static BaseTimelineInteractorsImpl_Factory create(
      Provider<HandleReplyIntent> replyToTruthProvider,
      Provider<ToggleLikeStatus> toggleLikeStatusUseCaseProvider,
      Provider<ToggleBookmarkStatus> toggleBookmarkStatusUseCaseProvider,
      Provider<UpvoteStatus> upvoteStatusUseCaseProvider,
      Provider<DownvoteStatus> downvoteStatusUseCaseProvider,
      Provider<SubmitPollVote> submitPollVoteUseCaseProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationUseCaseProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsUseCaseProvider,
      Provider<NotInterestedInThisItem> markNotInterestedUseCaseProvider,
      Provider<AdImpressionTracker> trackAdImpressionUseCaseProvider,
      Provider<AdExpiryChecker> trackAdClickUseCaseProvider,
      Provider<ToggleFollowUser> toggleFollowUserUseCaseProvider,
      Provider<VisibleAdsImpressionReporter> trackVisibleItemsUseCaseProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupUseCaseProvider,
      Provider<JoinGroup> joinGroupUseCaseProvider,
      Provider<LeaveGroup> leaveGroupUseCaseProvider) {
    return new BaseTimelineInteractorsImpl_Factory(replyToTruthProvider, toggleLikeStatusUseCaseProvider, toggleBookmarkStatusUseCaseProvider, upvoteStatusUseCaseProvider, downvoteStatusUseCaseProvider, submitPollVoteUseCaseProvider, toggleMuteConversationUseCaseProvider, registerVideoAttachmentsUseCaseProvider, markNotInterestedUseCaseProvider, trackAdImpressionUseCaseProvider, trackAdClickUseCaseProvider, toggleFollowUserUseCaseProvider, trackVisibleItemsUseCaseProvider, toggleMuteGroupUseCaseProvider, joinGroupUseCaseProvider, leaveGroupUseCaseProvider);
  }

  // Builds the implementation from already-resolved dependencies, for callers that hold the
  // objects directly. get() also goes through here, so both paths construct it the same way.
  public static BaseTimelineInteractorsImpl newInstance(HandleReplyIntent replyToTruthUseCase,
      ToggleLikeStatus toggleLikeStatusUseCase,
      ToggleBookmarkStatus toggleBookmarkStatusUseCase, UpvoteStatus upvoteStatusUseCase,
      DownvoteStatus downvoteStatusUseCase, SubmitPollVote submitPollVoteUseCase,
      ToggleMuteConversation toggleMuteConversationUseCase,
      VideoAttachmentRegistrar registerVideoAttachmentsUseCase,
      NotInterestedInThisItem markNotInterestedUseCase,
      AdImpressionTracker trackAdImpressionUseCase, AdExpiryChecker trackAdClickUseCase,
      ToggleFollowUser toggleFollowUserUseCase, VisibleAdsImpressionReporter trackVisibleItemsUseCase,
      ToggleMuteGroup toggleMuteGroupUseCase, JoinGroup joinGroupUseCase,
      LeaveGroup leaveGroupUseCase) {
    // Argument order mirrors the BaseTimelineInteractorsImpl constructor. For example, the
    // eleventh slot receives the AdExpiryChecker even though the parameter is named
    // trackAdClickUseCase.
    return new BaseTimelineInteractorsImpl(replyToTruthUseCase, toggleLikeStatusUseCase, toggleBookmarkStatusUseCase, upvoteStatusUseCase, downvoteStatusUseCase, submitPollVoteUseCase, toggleMuteConversationUseCase, registerVideoAttachmentsUseCase, markNotInterestedUseCase, trackAdImpressionUseCase, trackAdClickUseCase, toggleFollowUserUseCase, trackVisibleItemsUseCase, toggleMuteGroupUseCase, joinGroupUseCase, leaveGroupUseCase);
  }
}
