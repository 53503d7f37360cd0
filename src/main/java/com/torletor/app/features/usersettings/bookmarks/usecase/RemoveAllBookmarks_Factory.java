/*
 * Supplies RemoveAllBookmarks instances, each constructed from a bookmarks repository and a
 * timeline repository requested from the stored providers at the time get() runs.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import timeline.TimelineRepository;

import javax.inject.Provider;

import bookmarks.RemoveAllBookmarks;

public final class RemoveAllBookmarks_Factory implements Provider<RemoveAllBookmarks> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private RemoveAllBookmarks_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public RemoveAllBookmarks get() {
    // Both providers are asked once per call, bookmarks first, and a new RemoveAllBookmarks is
    // built from the pair.
    return newInstance(bookmarksRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no repository is requested when the factory is
   * built.
   */
  public static RemoveAllBookmarks_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new RemoveAllBookmarks_Factory(bookmarksRepositoryProvider, timelineRepositoryProvider);
  }

  public static RemoveAllBookmarks newInstance(BookmarksRepository bookmarksRepository,
      TimelineRepository timelineRepository) {
    return new RemoveAllBookmarks(bookmarksRepository, timelineRepository);
  }
}
