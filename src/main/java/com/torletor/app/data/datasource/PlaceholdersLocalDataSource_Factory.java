package com.torletor.app.data.datasource;

import dao.MediaPlaceholderDao;
import dao.PlaceholderMediaDao;
import dao.StatusDraftDao;

import android.content.ContentResolver;
import android.content.Context;

import app.support2.Logger;

import com.torletor.app.data.room.TruthLocalDatabase;

import app.data.datasource.PlaceholdersLocalDataSource;

import workmanager.StatusWorkerManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a PlaceholdersLocalDataSource from eight stored Provider values. The factory keeps only the
 * Provider references and calls none of them until get() runs.
 */
public final class PlaceholdersLocalDataSource_Factory implements Factory<PlaceholdersLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<TruthLocalDatabase> dbProvider;

  private final Provider<StatusDraftDao> statusPlaceholderDaoProvider;

  private final Provider<MediaPlaceholderDao> mediaPlaceholderDaoProvider;

  private final Provider<PlaceholderMediaDao> pollDaoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<StatusWorkerManager> statusWorkerManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Private, so create() is the only way in. No argument is checked for null here, so a null Provider
   * surfaces later as a NullPointerException from get().
   */
  private PlaceholdersLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<TruthLocalDatabase> dbProvider,
      Provider<StatusDraftDao> statusPlaceholderDaoProvider,
      Provider<MediaPlaceholderDao> mediaPlaceholderDaoProvider,
      Provider<PlaceholderMediaDao> pollDaoProvider, Provider<Logger> loggerProvider,
      Provider<StatusWorkerManager> statusWorkerManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.statusPlaceholderDaoProvider = statusPlaceholderDaoProvider;
    this.mediaPlaceholderDaoProvider = mediaPlaceholderDaoProvider;
    this.pollDaoProvider = pollDaoProvider;
    this.loggerProvider = loggerProvider;
    this.statusWorkerManagerProvider = statusWorkerManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * Each call resolves all eight Provider values in parameter order and returns a new
   * PlaceholdersLocalDataSource, so two calls never share an instance made here.
   */
  @Override
  public PlaceholdersLocalDataSource get() {
    return newInstance(contextProvider.get(), dbProvider.get(), statusPlaceholderDaoProvider.get(), mediaPlaceholderDaoProvider.get(), pollDaoProvider.get(), loggerProvider.get(), statusWorkerManagerProvider.get(), contentResolverProvider.get());
  }

  public static PlaceholdersLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<TruthLocalDatabase> dbProvider,
      Provider<StatusDraftDao> statusPlaceholderDaoProvider,
      Provider<MediaPlaceholderDao> mediaPlaceholderDaoProvider,
      Provider<PlaceholderMediaDao> pollDaoProvider, Provider<Logger> loggerProvider,
      Provider<StatusWorkerManager> statusWorkerManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new PlaceholdersLocalDataSource_Factory(contextProvider, dbProvider, statusPlaceholderDaoProvider, mediaPlaceholderDaoProvider, pollDaoProvider, loggerProvider, statusWorkerManagerProvider, contentResolverProvider);
  }

  /**
   * Argument order must match the PlaceholdersLocalDataSource constructor. Every parameter has a
   * distinct type, so a reorder fails to compile rather than mixing up the DAOs.
   */
  public static PlaceholdersLocalDataSource newInstance(Context context,
      TruthLocalDatabase db, StatusDraftDao statusPlaceholderDao,
      MediaPlaceholderDao mediaPlaceholderDao, PlaceholderMediaDao pollDao, Logger logger,
      StatusWorkerManager statusWorkerManager, ContentResolver contentResolver) {
    return new PlaceholdersLocalDataSource(context, db, statusPlaceholderDao, mediaPlaceholderDao, pollDao, logger, statusWorkerManager, contentResolver);
  }
}
