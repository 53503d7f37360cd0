/*
 * Assembles a FeedInteractors from twelve dependencies for Dagger. create stores one provider per
 * dependency. get asks each provider for a value and passes the twelve results by position to
 * newInstance, which calls the FeedInteractors constructor. A value's position in the argument
 * list decides which constructor parameter it fills, whatever the field is called. When a
 * dependency is added or removed, the field, the get call, create, the constructor and newInstance
 * must all keep the same order.
 */
package com.torletor.app.features.timeline.feeds;

import app.announcements.usecase.MarkAnnouncementSeen;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.timeline.feeds.FeedInteractors;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;
import app.lists.FetchSuggestedGroupsForCarousel;
import app.lists.FetchTimelineForFeedId;
import app.lists.FetchTimelineNextPage;
import app.lists.GetLiveContents;
import app.lists.GetLiveShows;
import app.usecase.status.StatusCacheUpdater;
import app.timeline.TimelineRepositoryOwner;
import app.timeline.TimelineRepositoryRef;
import app.timeline.TimelineFetcher;

public final class FeedInteractors_Factory implements Factory<FeedInteractors> {
  /**
   * Each provider field is final and set once in the constructor. None is checked for null, so a
   * null provider only fails when get calls it.
   */
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * Holds a TimelineFetcher, which becomes the second constructor argument.
   */
  private final Provider<TimelineFetcher> getTimelineByIdProvider;

  /**
   * Holds a TimelineRepositoryRef, which becomes the third constructor argument.
   */
  private final Provider<TimelineRepositoryRef> getTimelineItemIdsByIdProvider;

  /**
   * Holds a TimelineRepositoryOwner, which becomes the fourth constructor argument.
   */
  private final Provider<TimelineRepositoryOwner> getFeedItemByIdProvider;

  private final Provider<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider;

  private final Provider<FetchTimelineNextPage> fetchTimelineNextPageProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Holds a FetchSuggestedGroupsForCarousel, passed eighth.
   */
  private final Provider<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider;

  /**
   * Holds a StatusCacheUpdater, which becomes the ninth constructor argument.
   */
  private final Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider;

  private final Provider<MarkAnnouncementSeen> markAnnouncementSeenProvider;

  private final Provider<GetLiveShows> getLiveShowsProvider;

  private final Provider<GetLiveContents> getLiveContentsProvider;

  @Override
  public FeedInteractors get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the providers after it are not called and no FeedInteractors is built. A new
    // FeedInteractors is returned on every call.
    return newInstance(getGroupRelationshipsProvider.get(), getTimelineByIdProvider.get(), getTimelineItemIdsByIdProvider.get(), getFeedItemByIdProvider.get(), fetchTimelineForFeedIdProvider.get(), fetchTimelineNextPageProvider.get(), updateGroupCacheProvider.get(), getSuggestedGroupsForCarouselProvider.get(), replaceStatusInFeedItemListProvider.get(), markAnnouncementSeenProvider.get(), getLiveShowsProvider.get(), getLiveContentsProvider.get());
  }

  /**
   * Private, so instances come only through create.
   */
  private FeedInteractors_Factory(Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider,
      Provider<TimelineRepositoryRef> getTimelineItemIdsByIdProvider,
      Provider<TimelineRepositoryOwner> getFeedItemByIdProvider,
      Provider<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider,
      Provider<FetchTimelineNextPage> fetchTimelineNextPageProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider,
      Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider,
      Provider<MarkAnnouncementSeen> markAnnouncementSeenProvider,
      Provider<GetLiveShows> getLiveShowsProvider,
      Provider<GetLiveContents> getLiveContentsProvider) {
    // Only references are stored here; no provider is called until get runs.
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getTimelineByIdProvider = getTimelineByIdProvider;
    this.getTimelineItemIdsByIdProvider = getTimelineItemIdsByIdProvider;
    this.getFeedItemByIdProvider = getFeedItemByIdProvider;
    this.fetchTimelineForFeedIdProvider = fetchTimelineForFeedIdProvider;
    this.fetchTimelineNextPageProvider = fetchTimelineNextPageProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.getSuggestedGroupsForCarouselProvider = getSuggestedGroupsForCarouselProvider;
    this.replaceStatusInFeedItemListProvider = replaceStatusInFeedItemListProvider;
    this.markAnnouncementSeenProvider = markAnnouncementSeenProvider;
    this.getLiveShowsProvider = getLiveShowsProvider;
    this.getLiveContentsProvider = getLiveContentsProvider;
  }

  /**
   * Arguments are forwarded to the constructor by position. Two providers of distinct types cannot
   * be swapped without a compile error, but the parameter order must still match the
   * constructor's.
   */
  public static FeedInteractors_Factory create(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<TimelineFetcher> getTimelineByIdProvider,
      Provider<TimelineRepositoryRef> getTimelineItemIdsByIdProvider,
      Provider<TimelineRepositoryOwner> getFeedItemByIdProvider,
      Provider<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider,
      Provider<FetchTimelineNextPage> fetchTimelineNextPageProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider,
      Provider<StatusCacheUpdater> replaceStatusInFeedItemListProvider,
      Provider<MarkAnnouncementSeen> markAnnouncementSeenProvider,
      Provider<GetLiveShows> getLiveShowsProvider, Provider<GetLiveContents> getLiveContentsProvider
      ) {
    return new FeedInteractors_Factory(getGroupRelationshipsProvider, getTimelineByIdProvider, getTimelineItemIdsByIdProvider, getFeedItemByIdProvider, fetchTimelineForFeedIdProvider, fetchTimelineNextPageProvider, updateGroupCacheProvider, getSuggestedGroupsForCarouselProvider, replaceStatusInFeedItemListProvider, markAnnouncementSeenProvider, getLiveShowsProvider, getLiveContentsProvider);
  }

  /**
   * Takes ready values instead of providers and passes all twelve, in the same order, to the
   * FeedInteractors constructor.
   */
  public static FeedInteractors newInstance(GetGroupRelationships getGroupRelationships,
      TimelineFetcher getTimelineById, TimelineRepositoryRef getTimelineItemIdsById,
      TimelineRepositoryOwner getFeedItemById, FetchTimelineForFeedId fetchTimelineForFeedId,
      FetchTimelineNextPage fetchTimelineNextPage, UpdateGroupCache updateGroupCache,
      FetchSuggestedGroupsForCarousel getSuggestedGroupsForCarousel,
      StatusCacheUpdater replaceStatusInFeedItemList, MarkAnnouncementSeen markAnnouncementSeen,
      GetLiveShows getLiveShows, GetLiveContents getLiveContents) {
    return new FeedInteractors(getGroupRelationships, getTimelineById, getTimelineItemIdsById, getFeedItemById, fetchTimelineForFeedId, fetchTimelineNextPage, updateGroupCache, getSuggestedGroupsForCarousel, replaceStatusInFeedItemList, markAnnouncementSeen, getLiveShows, getLiveContents);
  }
}
