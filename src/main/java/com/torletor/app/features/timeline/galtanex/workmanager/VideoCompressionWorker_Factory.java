/*
 * Builds VideoCompressionWorker objects from the context and worker parameters plus a video
 * compressor, build info, a logger and the placeholders data source, each from a provider.
 * create() keeps the four providers. get() resolves them on every call and forwards all six values
 * to newInstance, which runs the worker constructor.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import app.data.datasource.PlaceholdersLocalDataSource;

import video.compression.CompressVideo;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.support2.Logger;

import buildinfo.AppBuildInfo;

import javax.inject.Provider;

public final class VideoCompressionWorker_Factory {
  private final Provider<CompressVideo> compressVideoProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  /**
   * Private, so instances come only through create(), which passes the providers in the same order
   * the fields store them.
   */
  private VideoCompressionWorker_Factory(Provider<CompressVideo> compressVideoProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Logger> loggerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    this.compressVideoProvider = compressVideoProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.loggerProvider = loggerProvider;
    this.placeholdersDataSourceProvider = placeholdersDataSourceProvider;
  }

  public static VideoCompressionWorker_Factory create(
      Provider<CompressVideo> compressVideoProvider, Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<Logger> loggerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    return new VideoCompressionWorker_Factory(compressVideoProvider, appBuildInfoProvider, loggerProvider, placeholdersDataSourceProvider);
  }

  /**
   * A static route for a caller that already holds each dependency. The argument order must match
   * the worker constructor: compressor, build info, logger, data source.
   */
  public static VideoCompressionWorker newInstance(Context context, WorkerParameters params,
      CompressVideo compressVideo, AppBuildInfo appBuildInfo, Logger logger,
      PlaceholdersLocalDataSource placeholdersDataSource) {
    return new VideoCompressionWorker(context, params, compressVideo, appBuildInfo, logger, placeholdersDataSource);
  }

  public VideoCompressionWorker get(Context context, WorkerParameters params) {
    // Resolves all four providers before constructing the worker, so a provider that throws stops
    // creation before any worker exists.
    return newInstance(context, params, compressVideoProvider.get(), appBuildInfoProvider.get(), loggerProvider.get(), placeholdersDataSourceProvider.get());
  }
}
