/*
 * Supplies FetchChatMessageForMediaViewer instances: create wraps a MediaViewerRepository provider
 * in a factory, and every get() resolves that provider and passes the repository through
 * newInstance to the constructor.
 */
package com.torletor.app.features.mediaviewer.usecase;

import app.mediaviewer.usecase.FetchChatMessageForMediaViewer;

import app.data.repository.MediaViewerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchChatMessageForMediaViewer_Factory implements Factory<FetchChatMessageForMediaViewer> {
  private final Provider<MediaViewerRepository> mediaViewerRepositoryProvider;

  private FetchChatMessageForMediaViewer_Factory(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider) {
    this.mediaViewerRepositoryProvider = mediaViewerRepositoryProvider;
  }

  @Override
  public FetchChatMessageForMediaViewer get() {
    // The provider is resolved on each call rather than once at construction, so a new use case is
    // built per get() with whatever repository the provider returns at that moment.
    return newInstance(mediaViewerRepositoryProvider.get());
  }

  public static FetchChatMessageForMediaViewer_Factory create(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider) {
    return new FetchChatMessageForMediaViewer_Factory(mediaViewerRepositoryProvider);
  }

  public static FetchChatMessageForMediaViewer newInstance(
      MediaViewerRepository mediaViewerRepository) {
    return new FetchChatMessageForMediaViewer(mediaViewerRepository);
  }
}
