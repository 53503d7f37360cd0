/*
 * Supplies FetchAllBookmarksNext instances, each built from a bookmarks repository and a timeline
 * repository that are requested from the two stored providers at the moment get() runs.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import timeline.TimelineRepository;

import javax.inject.Provider;

import bookmarks.FetchAllBookmarksNext;

public final class FetchAllBookmarksNext_Factory implements Provider<FetchAllBookmarksNext> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private FetchAllBookmarksNext_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public FetchAllBookmarksNext get() {
    // A new object is constructed on every call; the bookmarks repository goes first and the
    // timeline repository second, matching newInstance.
    return newInstance(bookmarksRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  /**
   * Only stores the providers; neither is called until get().
   */
  public static FetchAllBookmarksNext_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new FetchAllBookmarksNext_Factory(bookmarksRepositoryProvider, timelineRepositoryProvider);
  }

  public static FetchAllBookmarksNext newInstance(BookmarksRepository bookmarksRepository,
      TimelineRepository timelineRepository) {
    return new FetchAllBookmarksNext(bookmarksRepository, timelineRepository);
  }
}
