/*
 * Builds MediaUploadWorker objects by combining the context and worker parameters with a logger, a
 * session manager, build info and the placeholders data source, each taken from a provider.
 * create() keeps the four providers. get() resolves them on every call and forwards everything to
 * newInstance, which runs the worker constructor with the arguments in that order.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import app.data.datasource.PlaceholdersLocalDataSource;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.session.SessionManager;
import app.support2.Logger;

import buildinfo.AppBuildInfo;

import javax.inject.Provider;

public final class MediaUploadWorker_Factory {
  /**
   * This Logger provider feeds the constructor's firebaseLogger argument.
   */
  private final Provider<Logger> firebaseLoggerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  /**
   * Private, so the only way in is create(), which keeps the providers in the constructor's
   * parameter order.
   */
  private MediaUploadWorker_Factory(Provider<Logger> firebaseLoggerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.placeholdersDataSourceProvider = placeholdersDataSourceProvider;
  }

  public static MediaUploadWorker_Factory create(Provider<Logger> firebaseLoggerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    return new MediaUploadWorker_Factory(firebaseLoggerProvider, sessionManagerProvider, appBuildInfoProvider, placeholdersDataSourceProvider);
  }

  /**
   * A static path for a caller that already holds the four dependencies, skipping the providers.
   */
  public static MediaUploadWorker newInstance(Context context, WorkerParameters params,
      Logger firebaseLogger, SessionManager sessionManager,
      AppBuildInfo appBuildInfo,
      PlaceholdersLocalDataSource placeholdersDataSource) {
    return new MediaUploadWorker(context, params, firebaseLogger, sessionManager, appBuildInfo, placeholdersDataSource);
  }

  public MediaUploadWorker get(Context context, WorkerParameters params) {
    // A provider failure here surfaces from get() before any worker exists, because all four are
    // resolved before the constructor call.
    return newInstance(context, params, firebaseLoggerProvider.get(), sessionManagerProvider.get(), appBuildInfoProvider.get(), placeholdersDataSourceProvider.get());
  }
}
