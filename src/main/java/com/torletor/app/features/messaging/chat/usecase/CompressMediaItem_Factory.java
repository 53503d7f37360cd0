/*
 * Builds a CompressMediaItem use case from five services: Android's ContentResolver, a URI
 * accessor, an image processor, a video transcoder and the app instance manager. create keeps one
 * provider per service; get resolves all five in constructor order and hands them to newInstance,
 * which calls the constructor. The VideoTranscoder is carried under the names
 * videoEncoderServiceProvider and videoEncoderService, and wiring is by position.
 */
package com.torletor.app.features.messaging.chat.usecase;

import android.content.ContentResolver;
import app.chat.usecase.CompressMediaItem;
import app.common.config.AppInstanceManager;
import app.callbacks.VideoTranscoder;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import dagger.internal.Provider;

public final class CompressMediaItem_Factory implements Provider<CompressMediaItem> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<VideoTranscoder> videoEncoderServiceProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  private CompressMediaItem_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<VideoTranscoder> videoEncoderServiceProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.videoEncoderServiceProvider = videoEncoderServiceProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
  }

  @Override
  public CompressMediaItem get() {
    // A new CompressMediaItem is made per call; the five provider calls run left to right, so a
    // failure in an earlier one stops the later ones from running.
    return newInstance(contentResolverProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), videoEncoderServiceProvider.get(), appInstanceManagerProvider.get());
  }

  public static CompressMediaItem_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<VideoTranscoder> videoEncoderServiceProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider) {
    return new CompressMediaItem_Factory(contentResolverProvider, uriAccessorProvider, imageProcessorProvider, videoEncoderServiceProvider, appInstanceManagerProvider);
  }

  /**
   * Direct construction from ready services, in the constructor's parameter order.
   */
  public static CompressMediaItem newInstance(ContentResolver contentResolver,
      UriAccessor uriAccessor, ImageProcessor imageProcessor, VideoTranscoder videoEncoderService,
      AppInstanceManager appInstanceManager) {
    return new CompressMediaItem(contentResolver, uriAccessor, imageProcessor, videoEncoderService, appInstanceManager);
  }
}
