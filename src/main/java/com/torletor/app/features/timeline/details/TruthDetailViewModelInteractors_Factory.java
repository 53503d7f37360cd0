/*
 * Assembles the nineteen use cases a truth detail screen acts with into one
 * TruthDetailViewModelInteractors. These cover reply, like, bookmark, up and down votes, poll
 * votes, muting, follow, ad tracking, ancestor and descendant loading, and group cache updates.
 * create only stores one Provider per dependency. Each get() asks every Provider for its value in
 * constructor order and passes the results to newInstance. Several field names do not match the
 * type they hold, so the position in the argument list, which is the same in the constructor,
 * create, get and newInstance, is what ties a provider to its constructor slot.
 */
package com.torletor.app.features.timeline.details;

import app.timeline.details.TruthDetailViewModelInteractors;

import app.usecase.accounts.GetUserRelationships;

import app.ads.AdExpiryChecker;
import app.ads.AdImpressionTracker;
import app.ads.VisibleAdsImpressionReporter;

import app.usecase.groups.UpdateGroupCache;

import app.domain.groups.ToggleMuteGroup;

import dagger.internal.Factory;
import javax.inject.Provider;

import reply.HandleReplyIntent;

import s8.ToggleLikeStatus;

import app.domain.bookmark.ToggleBookmarkStatus;

import app.domain.poll.SubmitPollVote;

import app.accounts.follow.ToggleFollowUser;

import app.usecase.status.IsStatusUnavailable;
import app.usecase.status.DownvoteStatus;
import app.usecase.status.GetAncestors;
import app.usecase.status.GetDescendants;
import app.usecase.status.NotInterestedInThisItem;
import app.usecase.status.ToggleMuteConversation;
import app.usecase.status.UpvoteStatus;
import app.usecase.status.OverflowNavigationGuard;

/**
 * Holds nothing but the nineteen providers, fixed at construction, so every get() draws from the
 * same sources.
 */
public final class TruthDetailViewModelInteractors_Factory implements Factory<TruthDetailViewModelInteractors> {
  /**
   * Supplies the IsStatusUnavailable passed first to the interactors constructor, whatever the
   * field name suggests.
   */
  private final Provider<IsStatusUnavailable> confirmStatusInCacheProvider;

  /**
   * Supplies the OverflowNavigationGuard passed second.
   */
  private final Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  /**
   * Supplies the HandleReplyIntent passed fourth.
   */
  private final Provider<HandleReplyIntent> replyToTruthProvider;

  /**
   * The like, bookmark, upvote and downvote providers fill positions five to eight in this order.
   */
  private final Provider<ToggleLikeStatus> toggleLikeStatusProvider;

  private final Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider;

  private final Provider<UpvoteStatus> upvoteStatusProvider;

  private final Provider<DownvoteStatus> downvoteStatusProvider;

  private final Provider<SubmitPollVote> submitPollVoteProvider;

  private final Provider<ToggleMuteConversation> toggleMuteConversationProvider;

  /**
   * Supplies the NotInterestedInThisItem passed eleventh.
   */
  private final Provider<NotInterestedInThisItem> markNotInterestedProvider;

  /**
   * Supplies an AdExpiryChecker, passed twelfth, just before the AdImpressionTracker.
   */
  private final Provider<AdExpiryChecker> trackAdClickProvider;

  private final Provider<AdImpressionTracker> trackAdImpressionProvider;

  private final Provider<ToggleFollowUser> toggleFollowUserProvider;

  /**
   * Supplies the VisibleAdsImpressionReporter passed fifteenth.
   */
  private final Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider;

  private final Provider<ToggleMuteGroup> toggleMuteGroupProvider;

  /**
   * The ancestor and descendant use cases are also the inputs of the three-part
   * TruthDetailUseCases factory; here they fill positions seventeen and eighteen.
   */
  private final Provider<GetAncestors> getTruthAncestorsProvider;

  private final Provider<GetDescendants> getTruthDescendantsProvider;

  /**
   * Supplies the UpdateGroupCache passed last, nineteenth.
   */
  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Private, so instances come only from create; changing the parameter order here means changing
   * it in create, get and newInstance as well.
   */
  private TruthDetailViewModelInteractors_Factory(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<HandleReplyIntent> replyToTruthProvider,
      Provider<ToggleLikeStatus> toggleLikeStatusProvider,
      Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider,
      Provider<UpvoteStatus> upvoteStatusProvider, Provider<DownvoteStatus> downvoteStatusProvider,
      Provider<SubmitPollVote> submitPollVoteProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationProvider,
      Provider<NotInterestedInThisItem> markNotInterestedProvider,
      Provider<AdExpiryChecker> trackAdClickProvider,
      Provider<AdImpressionTracker> trackAdImpressionProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider,
      Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupProvider,
      Provider<GetAncestors> getTruthAncestorsProvider,
      Provider<GetDescendants> getTruthDescendantsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.confirmStatusInCacheProvider = confirmStatusInCacheProvider;
    this.validateStatusForOverflowNavigationProvider = validateStatusForOverflowNavigationProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.replyToTruthProvider = replyToTruthProvider;
    this.toggleLikeStatusProvider = toggleLikeStatusProvider;
    this.toggleBookmarkStatusProvider = toggleBookmarkStatusProvider;
    this.upvoteStatusProvider = upvoteStatusProvider;
    this.downvoteStatusProvider = downvoteStatusProvider;
    this.submitPollVoteProvider = submitPollVoteProvider;
    this.toggleMuteConversationProvider = toggleMuteConversationProvider;
    this.markNotInterestedProvider = markNotInterestedProvider;
    this.trackAdClickProvider = trackAdClickProvider;
    this.trackAdImpressionProvider = trackAdImpressionProvider;
    this.toggleFollowUserProvider = toggleFollowUserProvider;
    this.trackVisibleItemsProvider = trackVisibleItemsProvider;
    this.toggleMuteGroupProvider = toggleMuteGroupProvider;
    this.getTruthAncestorsProvider = getTruthAncestorsProvider;
    this.getTruthDescendantsProvider = getTruthDescendantsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public TruthDetailViewModelInteractors get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // any provider throws, the later ones are not asked and newInstance is never reached. Nothing
    // is cached, so each call yields a new TruthDetailViewModelInteractors.
    return newInstance(confirmStatusInCacheProvider.get(), validateStatusForOverflowNavigationProvider.get(), getUserRelationshipsProvider.get(), replyToTruthProvider.get(), toggleLikeStatusProvider.get(), toggleBookmarkStatusProvider.get(), upvoteStatusProvider.get(), downvoteStatusProvider.get(), submitPollVoteProvider.get(), toggleMuteConversationProvider.get(), markNotInterestedProvider.get(), trackAdClickProvider.get(), trackAdImpressionProvider.get(), toggleFollowUserProvider.get(), trackVisibleItemsProvider.get(), toggleMuteGroupProvider.get(), getTruthAncestorsProvider.get(), getTruthDescendantsProvider.get(), updateGroupCacheProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   */
  public static TruthDetailViewModelInteractors_Factory create(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<HandleReplyIntent> replyToTruthProvider,
      Provider<ToggleLikeStatus> toggleLikeStatusProvider,
      Provider<ToggleBookmarkStatus> toggleBookmarkStatusProvider,
      Provider<UpvoteStatus> upvoteStatusProvider, Provider<DownvoteStatus> downvoteStatusProvider,
      Provider<SubmitPollVote> submitPollVoteProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationProvider,
      Provider<NotInterestedInThisItem> markNotInterestedProvider,
      Provider<AdExpiryChecker> trackAdClickProvider,
      Provider<AdImpressionTracker> trackAdImpressionProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider,
      Provider<VisibleAdsImpressionReporter> trackVisibleItemsProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupProvider,
      Provider<GetAncestors> getTruthAncestorsProvider,
      Provider<GetDescendants> getTruthDescendantsProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new TruthDetailViewModelInteractors_Factory(confirmStatusInCacheProvider, validateStatusForOverflowNavigationProvider, getUserRelationshipsProvider, replyToTruthProvider, toggleLikeStatusProvider, toggleBookmarkStatusProvider, upvoteStatusProvider, downvoteStatusProvider, submitPollVoteProvider, toggleMuteConversationProvider, markNotInterestedProvider, trackAdClickProvider, trackAdImpressionProvider, toggleFollowUserProvider, trackVisibleItemsProvider, toggleMuteGroupProvider, getTruthAncestorsProvider, getTruthDescendantsProvider, updateGroupCacheProvider);
  }

  /**
   * Builds the interactors straight from ready values; its parameter list mirrors the order used
   * by get() one for one.
   */
  public static TruthDetailViewModelInteractors newInstance(IsStatusUnavailable confirmStatusInCache,
      OverflowNavigationGuard validateStatusForOverflowNavigation,
      GetUserRelationships getUserRelationships, HandleReplyIntent replyToTruth,
      ToggleLikeStatus toggleLikeStatus, ToggleBookmarkStatus toggleBookmarkStatus,
      UpvoteStatus upvoteStatus, DownvoteStatus downvoteStatus, SubmitPollVote submitPollVote,
      ToggleMuteConversation toggleMuteConversation, NotInterestedInThisItem markNotInterested,
      AdExpiryChecker trackAdClick, AdImpressionTracker trackAdImpression,
      ToggleFollowUser toggleFollowUser, VisibleAdsImpressionReporter trackVisibleItems,
      ToggleMuteGroup toggleMuteGroup, GetAncestors getTruthAncestors,
      GetDescendants getTruthDescendants, UpdateGroupCache updateGroupCache) {
    return new TruthDetailViewModelInteractors(confirmStatusInCache, validateStatusForOverflowNavigation, getUserRelationships, replyToTruth, toggleLikeStatus, toggleBookmarkStatus, upvoteStatus, downvoteStatus, submitPollVote, toggleMuteConversation, markNotInterested, trackAdClick, trackAdImpression, toggleFollowUser, trackVisibleItems, toggleMuteGroup, getTruthAncestors, getTruthDescendants, updateGroupCache);
  }
}
