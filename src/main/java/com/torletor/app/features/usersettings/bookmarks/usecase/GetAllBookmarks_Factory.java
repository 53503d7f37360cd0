/*
 * Supplies GetAllBookmarks instances, each constructed from a bookmarks repository and a timeline
 * repository taken from the stored providers whenever get() is called.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import timeline.TimelineRepository;

import javax.inject.Provider;

import bookmarks.GetAllBookmarks;

public final class GetAllBookmarks_Factory implements Provider<GetAllBookmarks> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetAllBookmarks_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetAllBookmarks get() {
    // Requests the bookmarks repository, then the timeline repository, and constructs a new
    // GetAllBookmarks from them on every call.
    return newInstance(bookmarksRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  /**
   * Stores the providers only; neither is called until get() runs.
   */
  public static GetAllBookmarks_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetAllBookmarks_Factory(bookmarksRepositoryProvider, timelineRepositoryProvider);
  }

  public static GetAllBookmarks newInstance(BookmarksRepository bookmarksRepository,
      TimelineRepository timelineRepository) {
    return new GetAllBookmarks(bookmarksRepository, timelineRepository);
  }
}
