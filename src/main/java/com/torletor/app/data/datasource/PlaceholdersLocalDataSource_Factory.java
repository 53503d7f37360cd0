package com.torletor.app.data.datasource;

import dao.MediaPlaceholderDao;
import dao.PlaceholderMediaDao;
import dao.StatusDraftDao;

import android.content.ContentResolver;
import android.content.Context;

import app.support2.Logger2;

import com.torletor.app.data.room.TruthLocalDatabase;

import app.data.datasource.PlaceholdersLocalDataSource;

import workmanager.StatusWorkerManager;

import oe.d_2;

/**
 * Builds a PlaceholdersLocalDataSource from eight stored d_2 values. The factory keeps only the
 * d_2 references and calls none of them until get() runs.
 */
public final class PlaceholdersLocalDataSource_Factory implements d_2<PlaceholdersLocalDataSource> {
  private final d_2<Context> contextProvider;

  private final d_2<TruthLocalDatabase> dbProvider;

  private final d_2<StatusDraftDao> statusPlaceholderDaoProvider;

  private final d_2<MediaPlaceholderDao> mediaPlaceholderDaoProvider;

  private final d_2<PlaceholderMediaDao> pollDaoProvider;

  private final d_2<Logger2> loggerProvider;

  private final d_2<StatusWorkerManager> statusWorkerManagerProvider;

  private final d_2<ContentResolver> contentResolverProvider;

  /**
   * Private, so create() is the only way in. No argument is checked for null here, so a null d_2
   * surfaces later as a NullPointerException from get().
   */
  private PlaceholdersLocalDataSource_Factory(d_2<Context> contextProvider,
      d_2<TruthLocalDatabase> dbProvider,
      d_2<StatusDraftDao> statusPlaceholderDaoProvider,
      d_2<MediaPlaceholderDao> mediaPlaceholderDaoProvider,
      d_2<PlaceholderMediaDao> pollDaoProvider, d_2<Logger2> loggerProvider,
      d_2<StatusWorkerManager> statusWorkerManagerProvider,
      d_2<ContentResolver> contentResolverProvider) {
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
   * Each call resolves all eight d_2 values in parameter order and returns a new
   * PlaceholdersLocalDataSource, so two calls never share an instance made here.
   */
  @Override
  public PlaceholdersLocalDataSource get() {
    return newInstance(contextProvider.get(), dbProvider.get(), statusPlaceholderDaoProvider.get(), mediaPlaceholderDaoProvider.get(), pollDaoProvider.get(), loggerProvider.get(), statusWorkerManagerProvider.get(), contentResolverProvider.get());
  }

  public static PlaceholdersLocalDataSource_Factory create(d_2<Context> contextProvider,
      d_2<TruthLocalDatabase> dbProvider,
      d_2<StatusDraftDao> statusPlaceholderDaoProvider,
      d_2<MediaPlaceholderDao> mediaPlaceholderDaoProvider,
      d_2<PlaceholderMediaDao> pollDaoProvider, d_2<Logger2> loggerProvider,
      d_2<StatusWorkerManager> statusWorkerManagerProvider,
      d_2<ContentResolver> contentResolverProvider) {
    return new PlaceholdersLocalDataSource_Factory(contextProvider, dbProvider, statusPlaceholderDaoProvider, mediaPlaceholderDaoProvider, pollDaoProvider, loggerProvider, statusWorkerManagerProvider, contentResolverProvider);
  }

  /**
   * Argument order must match the PlaceholdersLocalDataSource constructor. Every parameter has a
   * distinct type, so a reorder fails to compile rather than mixing up the DAOs.
   */
  public static PlaceholdersLocalDataSource newInstance(Context context,
      TruthLocalDatabase db, StatusDraftDao statusPlaceholderDao,
      MediaPlaceholderDao mediaPlaceholderDao, PlaceholderMediaDao pollDao, Logger2 logger,
      StatusWorkerManager statusWorkerManager, ContentResolver contentResolver) {
    return new PlaceholdersLocalDataSource(context, db, statusPlaceholderDao, mediaPlaceholderDao, pollDao, logger, statusWorkerManager, contentResolver);
  }
}
