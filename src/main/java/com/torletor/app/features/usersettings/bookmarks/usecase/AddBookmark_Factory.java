/*
 * Produces AddBookmark objects, each built around a BookmarksRepository. The provider given to
 * create is held until get, which fetches a repository and hands it to newInstance. newInstance
 * alone serves callers that already hold a repository and need no provider.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import g8.BookmarksRepository;

import tc.Provider;

import ub.AddBookmark;

public final class AddBookmark_Factory implements Provider {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  @Override
  public AddBookmark get() {
    return newInstance(bookmarksRepositoryProvider.get());
  }

  private AddBookmark_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  public static AddBookmark_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    return new AddBookmark_Factory(bookmarksRepositoryProvider);
  }

  public static AddBookmark newInstance(BookmarksRepository bookmarksRepository) {
    return new AddBookmark(bookmarksRepository);
  }
}
