/*
 * Assembles a MediaViewerInteractors bundle from four media viewer use cases: fetching a status,
 * fetching a chat message, getting the viewer status and clearing the viewer cache. The factory
 * stores a Provider for each use case; get() resolves all four in that order and passes them to
 * newInstance, which calls the constructor in the same positional order. Whether the bundle shares
 * use-case objects with other consumers depends on how each provider is scoped.
 */
package com.torletor.app.features.mediaviewer.usecase;

import app.mediaviewer.usecase.ClearMediaViewerCache;
import app.mediaviewer.usecase.FetchChatMessageForMediaViewer;
import app.mediaviewer.usecase.FetchStatusForMediaViewer;
import app.mediaviewer.usecase.GetMediaViewerStatus;
import app.mediaviewer.usecase.MediaViewerInteractors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerInteractors_Factory implements Factory<MediaViewerInteractors> {
  private final Provider<FetchStatusForMediaViewer> fetchStatusForMediaViewerProvider;

  private final Provider<FetchChatMessageForMediaViewer> fetchChatMessageForMediaViewerProvider;

  private final Provider<GetMediaViewerStatus> getMediaViewerStatusProvider;

  private final Provider<ClearMediaViewerCache> clearMediaViewerCacheProvider;

  private MediaViewerInteractors_Factory(
      Provider<FetchStatusForMediaViewer> fetchStatusForMediaViewerProvider,
      Provider<FetchChatMessageForMediaViewer> fetchChatMessageForMediaViewerProvider,
      Provider<GetMediaViewerStatus> getMediaViewerStatusProvider,
      Provider<ClearMediaViewerCache> clearMediaViewerCacheProvider) {
    this.fetchStatusForMediaViewerProvider = fetchStatusForMediaViewerProvider;
    this.fetchChatMessageForMediaViewerProvider = fetchChatMessageForMediaViewerProvider;
    this.getMediaViewerStatusProvider = getMediaViewerStatusProvider;
    this.clearMediaViewerCacheProvider = clearMediaViewerCacheProvider;
  }

  @Override
  public MediaViewerInteractors get() {
    // All four providers are resolved on each call; if any of them throws while building its use
    // case, no bundle is returned.
    return newInstance(fetchStatusForMediaViewerProvider.get(), fetchChatMessageForMediaViewerProvider.get(), getMediaViewerStatusProvider.get(), clearMediaViewerCacheProvider.get());
  }

  /**
   * create only stores the four providers; nothing is resolved until get() runs.
   */
  public static MediaViewerInteractors_Factory create(
      Provider<FetchStatusForMediaViewer> fetchStatusForMediaViewerProvider,
      Provider<FetchChatMessageForMediaViewer> fetchChatMessageForMediaViewerProvider,
      Provider<GetMediaViewerStatus> getMediaViewerStatusProvider,
      Provider<ClearMediaViewerCache> clearMediaViewerCacheProvider) {
    return new MediaViewerInteractors_Factory(fetchStatusForMediaViewerProvider, fetchChatMessageForMediaViewerProvider, getMediaViewerStatusProvider, clearMediaViewerCacheProvider);
  }

  public static MediaViewerInteractors newInstance(
      FetchStatusForMediaViewer fetchStatusForMediaViewer,
      FetchChatMessageForMediaViewer fetchChatMessageForMediaViewer,
      GetMediaViewerStatus getMediaViewerStatus, ClearMediaViewerCache clearMediaViewerCache) {
    // Argument order here fixes which use case lands in which constructor slot.
    return new MediaViewerInteractors(fetchStatusForMediaViewer, fetchChatMessageForMediaViewer, getMediaViewerStatus, clearMediaViewerCache);
  }
}
