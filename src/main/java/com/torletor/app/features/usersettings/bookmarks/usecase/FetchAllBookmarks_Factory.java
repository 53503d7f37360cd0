/*
 * Supplies FetchAllBookmarks instances, each constructed from a bookmarks repository and a
 * timeline repository requested from the stored providers at the time get() runs.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import timeline.TimelineRepository;

import javax.inject.Provider;

import bookmarks.FetchAllBookmarks;

public final class FetchAllBookmarks_Factory implements Provider<FetchAllBookmarks> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private FetchAllBookmarks_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public FetchAllBookmarks get() {
    // Both providers are asked once per call, bookmarks first, and a new FetchAllBookmarks is
    // built from the pair.
    return newInstance(bookmarksRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no repository is requested when the factory is
   * built.
   */
  public static FetchAllBookmarks_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new FetchAllBookmarks_Factory(bookmarksRepositoryProvider, timelineRepositoryProvider);
  }

  public static FetchAllBookmarks newInstance(BookmarksRepository bookmarksRepository,
      TimelineRepository timelineRepository) {
    return new FetchAllBookmarks(bookmarksRepository, timelineRepository);
  }
}
