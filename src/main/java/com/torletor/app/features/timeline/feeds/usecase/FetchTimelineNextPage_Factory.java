/*
 * Builds FetchTimelineNextPage objects from seven providers stored by create(). Each get() calls
 * all seven in field order and passes the values to the constructor through newInstance. It takes
 * the same repository, build info, relationship, status and video inputs as
 * FetchTimelineForFeedId_Factory, plus its ad queue, but none of the carousel, group-cache,
 * announcement or app-instance inputs.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import ads.AdQueueManager;

import app.lists.FetchTimelineNextPage;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

import app.usecase.status.StatusRelationshipApplier;

import app.usecase.status.VideoAttachmentRegistrar;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import timeline.TimelineRepository;

public final class FetchTimelineNextPage_Factory implements Factory<FetchTimelineNextPage> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<GetUserRelationships> getUserRelationshipsProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * Holds StatusRelationshipApplier values despite the setupStatusOverlays name, as in
   * FetchTimelineForFeedId_Factory.
   */
  private final Provider<StatusRelationshipApplier> setupStatusOverlaysProvider;

  /**
   * Comes before registerVideoAttachmentsProvider here, the reverse of
   * FetchTimelineForFeedId_Factory, so copying argument lists between the two factories needs
   * care.
   */
  private final Provider<AdQueueManager> adQueueManagerProvider;

  private final Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider;

  private FetchTimelineNextPage_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.setupStatusOverlaysProvider = setupStatusOverlaysProvider;
    this.adQueueManagerProvider = adQueueManagerProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
  }

  @Override
  public FetchTimelineNextPage get() {
    // Providers run left to right in field order. An exception from one stops the rest and leaves
    // no object built.
    return newInstance(timelineRepositoryProvider.get(), appBuildInfoProvider.get(), getUserRelationshipsProvider.get(), getGroupRelationshipsProvider.get(), setupStatusOverlaysProvider.get(), adQueueManagerProvider.get(), registerVideoAttachmentsProvider.get());
  }

  public static FetchTimelineNextPage_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<GetUserRelationships> getUserRelationshipsProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<VideoAttachmentRegistrar> registerVideoAttachmentsProvider) {
    return new FetchTimelineNextPage_Factory(timelineRepositoryProvider, appBuildInfoProvider, getUserRelationshipsProvider, getGroupRelationshipsProvider, setupStatusOverlaysProvider, adQueueManagerProvider, registerVideoAttachmentsProvider);
  }

  /**
   * Calls the constructor directly with values already in hand. Its parameter order matches the
   * fields and must match the FetchTimelineNextPage constructor.
   */
  public static FetchTimelineNextPage newInstance(TimelineRepository timelineRepository,
      AppBuildInfo appBuildInfo, GetUserRelationships getUserRelationships,
      GetGroupRelationships getGroupRelationships,
      StatusRelationshipApplier setupStatusOverlays, AdQueueManager adQueueManager,
      VideoAttachmentRegistrar registerVideoAttachments) {
    return new FetchTimelineNextPage(timelineRepository, appBuildInfo, getUserRelationships, getGroupRelationships, setupStatusOverlays, adQueueManager, registerVideoAttachments);
  }
}
