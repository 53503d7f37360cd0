/*
 * Supplies GetBookmarkCount instances, each constructed from a bookmarks repository requested from
 * the single stored provider when get() runs.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import javax.inject.Provider;

import bookmarks.GetBookmarkCount;

public final class GetBookmarkCount_Factory implements Provider<GetBookmarkCount> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private GetBookmarkCount_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public GetBookmarkCount get() {
    // Asks the provider once and builds a new GetBookmarkCount on every call; nothing is cached
    // here.
    return newInstance(bookmarksRepositoryProvider.get());
  }

  public static GetBookmarkCount_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    return new GetBookmarkCount_Factory(bookmarksRepositoryProvider);
  }

  public static GetBookmarkCount newInstance(BookmarksRepository bookmarksRepository) {
    return new GetBookmarkCount(bookmarksRepository);
  }
}
