/*
 * Builds ImageCompressionWorker objects by joining the two runtime values, context and worker
 * parameters, with six dependencies pulled from injected providers. create() stores the providers.
 * get() resolves each provider on every call and passes all eight values to newInstance, which
 * runs the worker constructor. The assisted-factory wrapper reaches get() through its delegate
 * field.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.ContentResolver;
import android.content.Context;

import androidx.work.WorkerParameters;

import buildinfo.AppBuildInfo;

import app.data.datasource.PlaceholdersLocalDataSource;

import app.images.ImageProcessor;
import app.images.UriAccessor;

import app.support2.Logger;

import javax.inject.Provider;

public final class ImageCompressionWorker_Factory {
  /**
   * Providers are read lazily: nothing is resolved until get() runs, so building this factory does
   * not force any dependency into existence.
   */
  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  /**
   * The constructor is private, so instances come only from create(), which passes the six
   * providers through in the same order.
   */
  private ImageCompressionWorker_Factory(Provider<ImageProcessor> imageProcessorProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Logger> loggerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    this.imageProcessorProvider = imageProcessorProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.loggerProvider = loggerProvider;
    this.placeholdersDataSourceProvider = placeholdersDataSourceProvider;
  }

  public static ImageCompressionWorker_Factory create(
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Logger> loggerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    return new ImageCompressionWorker_Factory(imageProcessorProvider, uriAccessorProvider, contentResolverProvider, appBuildInfoProvider, loggerProvider, placeholdersDataSourceProvider);
  }

  /**
   * Being static, it lets a caller pass each dependency directly, with no provider involved. The
   * argument order must match the worker constructor's parameters.
   */
  public static ImageCompressionWorker newInstance(Context context, WorkerParameters params,
      ImageProcessor imageProcessor, UriAccessor uriAccessor, ContentResolver contentResolver,
      AppBuildInfo appBuildInfo, Logger logger,
      PlaceholdersLocalDataSource placeholdersDataSource) {
    return new ImageCompressionWorker(context, params, imageProcessor, uriAccessor, contentResolver, appBuildInfo, logger, placeholdersDataSource);
  }

  public ImageCompressionWorker get(Context context, WorkerParameters params) {
    // Each provider is asked once per call. Whether it returns a fresh or shared object depends on
    // that provider's binding, not on this class.
    return newInstance(context, params, imageProcessorProvider.get(), uriAccessorProvider.get(), contentResolverProvider.get(), appBuildInfoProvider.get(), loggerProvider.get(), placeholdersDataSourceProvider.get());
  }
}
