/*
 * Supplies MediaAttachmentUploaderImpl objects from a MediaApi and a ContentResolver, though the
 * factory is named for a media API service. get asks both providers, MediaApi first, and passes
 * the results to newInstance, which builds a new uploader on every call.
 */
package com.torletor.app.data.api.service.media;

import android.content.ContentResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.media.MediaAttachmentUploaderImpl;

public final class MediaApiServiceImpl_Factory implements Factory<MediaAttachmentUploaderImpl> {
  private final Provider<MediaApi> mediaApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private MediaApiServiceImpl_Factory(Provider<MediaApi> mediaApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.mediaApiProvider = mediaApiProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MediaAttachmentUploaderImpl get() {
    return newInstance(mediaApiProvider.get(), contentResolverProvider.get());
  }

  public static MediaApiServiceImpl_Factory create(Provider<MediaApi> mediaApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new MediaApiServiceImpl_Factory(mediaApiProvider, contentResolverProvider);
  }

  /**
   * Builds the uploader straight from resolved values, so neither create nor get is needed on this
   * path.
   */
  public static MediaAttachmentUploaderImpl newInstance(MediaApi mediaApi,
      ContentResolver contentResolver) {
    return new MediaAttachmentUploaderImpl(mediaApi, contentResolver);
  }
}
