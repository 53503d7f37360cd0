package com.torletor.app.features.timeline.feeds;

import app.announcements.usecase.MarkAnnouncementSeen;
import di.InstanceFactory;
import app.timeline.feeds.FeedInteractors;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;
import app.lists.FetchSuggestedGroupsForCarousel;
import app.lists.FetchTimelineForFeedId;
import app.lists.FetchTimelineNextPage;
import app.lists.GetLiveContents;
import app.lists.GetLiveShows;
import app.usecase.status.StatusCacheUpdater;
import timeline.GetFeedItemById;
import timeline.GetTimelineItemIdsById;
import app.timeline.TimelineFetcher;

/**
 * Assembles FeedInteractors from twelve providers. Every get() calls all twelve again and builds a
 * new FeedInteractors, so whether its parts are shared is up to each provider.
 */
public final class FeedInteractors_Factory implements InstanceFactory<FeedInteractors> {
  private final InstanceFactory<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * Field names follow the newInstance parameter names rather than the types: this one holds a
   * TimelineFetcher, and replaceStatusInFeedItemListProvider holds a StatusCacheUpdater.
   */
  private final InstanceFactory<TimelineFetcher> getTimelineByIdProvider;

  private final InstanceFactory<GetTimelineItemIdsById> getTimelineItemIdsByIdProvider;

  private final InstanceFactory<GetFeedItemById> getFeedItemByIdProvider;

  private final InstanceFactory<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider;

  private final InstanceFactory<FetchTimelineNextPage> fetchTimelineNextPageProvider;

  private final InstanceFactory<UpdateGroupCache> updateGroupCacheProvider;

  private final InstanceFactory<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider;

  private final InstanceFactory<StatusCacheUpdater> replaceStatusInFeedItemListProvider;

  private final InstanceFactory<MarkAnnouncementSeen> markAnnouncementSeenProvider;

  private final InstanceFactory<GetLiveShows> getLiveShowsProvider;

  private final InstanceFactory<GetLiveContents> getLiveContentsProvider;

  @Override
  public FeedInteractors get() {
    // Arguments must stay in the exact order of newInstance's parameters, which is also the
    // FeedInteractors constructor order.
    return newInstance(getGroupRelationshipsProvider.get(), getTimelineByIdProvider.get(), getTimelineItemIdsByIdProvider.get(), getFeedItemByIdProvider.get(), fetchTimelineForFeedIdProvider.get(), fetchTimelineNextPageProvider.get(), updateGroupCacheProvider.get(), getSuggestedGroupsForCarouselProvider.get(), replaceStatusInFeedItemListProvider.get(), markAnnouncementSeenProvider.get(), getLiveShowsProvider.get(), getLiveContentsProvider.get());
  }

  private FeedInteractors_Factory(InstanceFactory<GetGroupRelationships> getGroupRelationshipsProvider,
      InstanceFactory<TimelineFetcher> getTimelineByIdProvider,
      InstanceFactory<GetTimelineItemIdsById> getTimelineItemIdsByIdProvider,
      InstanceFactory<GetFeedItemById> getFeedItemByIdProvider,
      InstanceFactory<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider,
      InstanceFactory<FetchTimelineNextPage> fetchTimelineNextPageProvider,
      InstanceFactory<UpdateGroupCache> updateGroupCacheProvider,
      InstanceFactory<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider,
      InstanceFactory<StatusCacheUpdater> replaceStatusInFeedItemListProvider,
      InstanceFactory<MarkAnnouncementSeen> markAnnouncementSeenProvider,
      InstanceFactory<GetLiveShows> getLiveShowsProvider,
      InstanceFactory<GetLiveContents> getLiveContentsProvider) {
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
   * The constructor is private, so this is the only way to get the factory; providers are only
   * stored here, and nothing is built until get() runs.
   */
  public static FeedInteractors_Factory create(
      InstanceFactory<GetGroupRelationships> getGroupRelationshipsProvider,
      InstanceFactory<TimelineFetcher> getTimelineByIdProvider,
      InstanceFactory<GetTimelineItemIdsById> getTimelineItemIdsByIdProvider,
      InstanceFactory<GetFeedItemById> getFeedItemByIdProvider,
      InstanceFactory<FetchTimelineForFeedId> fetchTimelineForFeedIdProvider,
      InstanceFactory<FetchTimelineNextPage> fetchTimelineNextPageProvider,
      InstanceFactory<UpdateGroupCache> updateGroupCacheProvider,
      InstanceFactory<FetchSuggestedGroupsForCarousel> getSuggestedGroupsForCarouselProvider,
      InstanceFactory<StatusCacheUpdater> replaceStatusInFeedItemListProvider,
      InstanceFactory<MarkAnnouncementSeen> markAnnouncementSeenProvider,
      InstanceFactory<GetLiveShows> getLiveShowsProvider, InstanceFactory<GetLiveContents> getLiveContentsProvider
      ) {
    return new FeedInteractors_Factory(getGroupRelationshipsProvider, getTimelineByIdProvider, getTimelineItemIdsByIdProvider, getFeedItemByIdProvider, fetchTimelineForFeedIdProvider, fetchTimelineNextPageProvider, updateGroupCacheProvider, getSuggestedGroupsForCarouselProvider, replaceStatusInFeedItemListProvider, markAnnouncementSeenProvider, getLiveShowsProvider, getLiveContentsProvider);
  }

  /**
   * Builds from ready-made use cases without touching any provider.
   */
  public static FeedInteractors newInstance(GetGroupRelationships getGroupRelationships,
      TimelineFetcher getTimelineById, GetTimelineItemIdsById getTimelineItemIdsById,
      GetFeedItemById getFeedItemById, FetchTimelineForFeedId fetchTimelineForFeedId,
      FetchTimelineNextPage fetchTimelineNextPage, UpdateGroupCache updateGroupCache,
      FetchSuggestedGroupsForCarousel getSuggestedGroupsForCarousel,
      StatusCacheUpdater replaceStatusInFeedItemList, MarkAnnouncementSeen markAnnouncementSeen,
      GetLiveShows getLiveShows, GetLiveContents getLiveContents) {
    return new FeedInteractors(getGroupRelationships, getTimelineById, getTimelineItemIdsById, getFeedItemById, fetchTimelineForFeedId, fetchTimelineNextPage, updateGroupCache, getSuggestedGroupsForCarousel, replaceStatusInFeedItemList, markAnnouncementSeen, getLiveShows, getLiveContents);
  }
}
