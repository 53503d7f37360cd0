/*
 * Supplies FetchStatusForMediaViewer instances built from three collaborators: a
 * MediaViewerRepository, a TimelineRepository and a StatusRelationshipApplier. The factory stores
 * one Provider for each, and get() resolves all three in turn and passes them by position through
 * newInstance to the constructor.
 */
package com.torletor.app.features.mediaviewer.usecase;

import app.mediaviewer.usecase.FetchStatusForMediaViewer;

import app.data.repository.MediaViewerRepository;

import timeline.TimelineRepository;

import app.usecase.status.StatusRelationshipApplier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchStatusForMediaViewer_Factory implements Factory<FetchStatusForMediaViewer> {
  private final Provider<MediaViewerRepository> mediaViewerRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * Holds the StatusRelationshipApplier provider despite its field name; it fills the third
   * constructor argument.
   */
  private final Provider<StatusRelationshipApplier> setupStatusOverlaysProvider;

  private FetchStatusForMediaViewer_Factory(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider) {
    this.mediaViewerRepositoryProvider = mediaViewerRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.setupStatusOverlaysProvider = setupStatusOverlaysProvider;
  }

  @Override
  public FetchStatusForMediaViewer get() {
    // The three providers are resolved left to right on every call and passed in the order
    // newInstance declares, so a new FetchStatusForMediaViewer results each time.
    return newInstance(mediaViewerRepositoryProvider.get(), timelineRepositoryProvider.get(), setupStatusOverlaysProvider.get());
  }

  public static FetchStatusForMediaViewer_Factory create(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusRelationshipApplier> setupStatusOverlaysProvider) {
    return new FetchStatusForMediaViewer_Factory(mediaViewerRepositoryProvider, timelineRepositoryProvider, setupStatusOverlaysProvider);
  }

  /**
   * Static entry point for building the use case without providers, when all three dependencies
   * are already at hand.
   */
  public static FetchStatusForMediaViewer newInstance(MediaViewerRepository mediaViewerRepository,
                                                     TimelineRepository timelineRepository, StatusRelationshipApplier statusRelationshipApplier) {
    return new FetchStatusForMediaViewer(mediaViewerRepository, timelineRepository, statusRelationshipApplier);
  }
}
