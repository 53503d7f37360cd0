/*
 * Supplies ClearMediaViewerCache instances to the dependency injector: the factory keeps a
 * Provider of MediaViewerRepository, and each get() asks it for a repository and hands that to
 * newInstance, which calls the constructor.
 */
package com.torletor.app.features.mediaviewer.usecase;

import app.mediaviewer.usecase.ClearMediaViewerCache;

import app.data.repository.MediaViewerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearMediaViewerCache_Factory implements Factory<ClearMediaViewerCache> {
  private final Provider<MediaViewerRepository> mediaViewerRepositoryProvider;

  private ClearMediaViewerCache_Factory(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider) {
    this.mediaViewerRepositoryProvider = mediaViewerRepositoryProvider;
  }

  @Override
  public ClearMediaViewerCache get() {
    // Each call builds a new ClearMediaViewerCache; whether the repository behind it is shared
    // depends on how the provider is scoped.
    return newInstance(mediaViewerRepositoryProvider.get());
  }

  public static ClearMediaViewerCache_Factory create(
      Provider<MediaViewerRepository> mediaViewerRepositoryProvider) {
    return new ClearMediaViewerCache_Factory(mediaViewerRepositoryProvider);
  }

  public static ClearMediaViewerCache newInstance(MediaViewerRepository mediaViewerRepository) {
    return new ClearMediaViewerCache(mediaViewerRepository);
  }
}
