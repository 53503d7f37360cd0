/*
 * Builds FetchTimelineForFeedId objects from twelve providers that create() stores without
 * calling. Each get() calls every provider once and passes the results, in field order, to the
 * twelve-argument constructor through newInstance. The inputs include two carousel use cases,
 * FetchCylaVioForCarousel and FetchSuggestedGroupsForCarousel;
 * FetchSuggestedGroupsForCarousel_Factory builds instances of the second type. The factory holds
 * no state beyond the providers, so whether two timelines share a dependency depends only on how
 * that provider is bound.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import app.announcements.usecase.GetAnnouncements;

import app.common.config.AppInstanceManager;

import app.lists.FetchSuggestedGroupsForCarousel;

import app.lists.FetchCylaVioForCarousel;

import app.lists.FetchTimelineForFeedId;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

import app.usecase.groups.UpdateGroupCache;

import app.usecase.status.StatusRelationshipApplier;

import app.usecase.status.VideoAttachmentRegistrar;

import ads.AdQueueManager;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import timeline.TimelineRepository;

public final class FetchTimelineForFeedId_Factory implements Factory<FetchTimelineForFeedId> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * The field is named setupStatusOverlaysProvider but holds StatusRelationshipApplier values, so
   * when rewiring, match it by type rather than by name.
   */
  private final Provider<StatusRelationshipApplier> setupStatusOverlaysProvider;

  /**
   * Likewise named registerVideoAttachmentsProvider while its type is VideoAttachmentRegistrar. It
   * sits sixth here, which differs from its position in FetchTimelineNextPage_Factory.
   */
  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  /**
   * Provides an already built carousel use case, not a repository, so get() hands the constructor
   * a finished FetchCylaVioForCarousel.
   */
  private final Provider<FetchCylaVioForCarousel> fetchCylaVioForCarouselProvider;

  /**
   * Its values are FetchSuggestedGroupsForCarousel use cases, the same type that
   * RefreshSuggestedGroupsForTimeline_Factory also takes.
   */
  private final Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<AdQueueManager> adQueueManagerProvider;

  private final Provider<GetAnnouncements> getAnnouncementsProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  /**
   * Private, so the only way to get a factory is create(). The parameter order here, in create(),
   * in get() and in newInstance must stay the same.
   */
  private FetchTimelineForFeedId_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<FetchCylaVioForCarousel> fetchCylaVioForCarouselProvider,
      Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.setupStatusOverlaysProvider = setupStatusOverlaysProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.fetchCylaVioForCarouselProvider = fetchCylaVioForCarouselProvider;
    this.fetchSuggestedGroupsForCarouselProvider = fetchSuggestedGroupsForCarouselProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.adQueueManagerProvider = adQueueManagerProvider;
    this.getAnnouncementsProvider = getAnnouncementsProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
  }

  @Override
  public FetchTimelineForFeedId get() {
    // Java evaluates these arguments left to right, so the providers run in field order. If one
    // throws, the later ones are not called and no use case is built.
    return newInstance(timelineRepositoryProvider.get(), appBuildInfoProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), setupStatusOverlaysProvider.get(), registerVideoAttachmentsProvider.get(), fetchCylaVioForCarouselProvider.get(), fetchSuggestedGroupsForCarouselProvider.get(), updateGroupCacheProvider.get(), adQueueManagerProvider.get(), getAnnouncementsProvider.get(), appInstanceManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. Null providers are not rejected here and would fail only
   * once get() calls them.
   */
  public static FetchTimelineForFeedId_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider,
      Provider<FetchCylaVioForCarousel> fetchCylaVioForCarouselProvider,
      Provider<FetchSuggestedGroupsForCarousel> fetchSuggestedGroupsForCarouselProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<GetAnnouncements> getAnnouncementsProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider) {
    return new FetchTimelineForFeedId_Factory(timelineRepositoryProvider, appBuildInfoProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, setupStatusOverlaysProvider, registerVideoAttachmentsProvider, fetchCylaVioForCarouselProvider, fetchSuggestedGroupsForCarouselProvider, updateGroupCacheProvider, adQueueManagerProvider, getAnnouncementsProvider, appInstanceManagerProvider);
  }

  /**
   * Declares twelve different types, so swapping two arguments fails to compile unless one type is
   * assignable to the other. It adds no logic beyond the constructor call.
   */
  public static FetchTimelineForFeedId newInstance(TimelineRepository timelineRepository,
      AppBuildInfo appBuildInfo, GetUserRelationships getUserRelationships,
      GetGroupRelationships getGroupRelationships,
      StatusRelationshipApplier setupStatusOverlays,
      VideoAttachmentRegistrar registerVideoAttachments,
      FetchCylaVioForCarousel fetchCylaVioForCarousel,
      FetchSuggestedGroupsForCarousel fetchSuggestedGroupsForCarousel,
      UpdateGroupCache updateGroupCache, AdQueueManager adQueueManager,
      GetAnnouncements getAnnouncements, AppInstanceManager appInstanceManager) {
    return new FetchTimelineForFeedId(timelineRepository, appBuildInfo, getUserRelationships, getGroupRelationships, setupStatusOverlays, registerVideoAttachments, fetchCylaVioForCarousel, fetchSuggestedGroupsForCarousel, updateGroupCache, adQueueManager, getAnnouncements, appInstanceManager);
  }
}
