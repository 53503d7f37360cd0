/*
 * Supplies GetMediaViewerStatus instances from a MediaViewerRepository and a TimelineRepository:
 * the factory keeps a Provider for each, and get() resolves both and forwards them through
 * newInstance to the constructor.
 */
package com.torletor.app.features.mediaviewer.usecase;

import app.mediaviewer.usecase.GetMediaViewerStatus;

import app.data.repository.MediaViewerRepository;

import timeline.TimelineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMediaViewerStatus_Factory implements Factory<GetMediaViewerStatus> {
  private final Provider<MediaViewerRepository> mediaViewerRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetMediaViewerStatus_Factory(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.mediaViewerRepositoryProvider = mediaViewerRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetMediaViewerStatus get() {
    // Both providers are queried on every call, media viewer repository first, so each get()
    // yields a new GetMediaViewerStatus.
    return newInstance(mediaViewerRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetMediaViewerStatus_Factory create(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetMediaViewerStatus_Factory(mediaViewerRepositoryProvider, timelineRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the use case directly, skipping the
   * providers.
   */
  public static GetMediaViewerStatus newInstance(MediaViewerRepository mediaViewerRepository,
                                                TimelineRepository timelineRepository) {
    return new GetMediaViewerStatus(mediaViewerRepository, timelineRepository);
  }
}
