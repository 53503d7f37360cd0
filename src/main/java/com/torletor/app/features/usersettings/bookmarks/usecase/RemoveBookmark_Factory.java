/*
 * Supplies RemoveBookmark instances, each constructed from a bookmarks repository requested from
 * the single stored provider whenever get() is called.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import app.data.repository.BookmarksRepository;

import javax.inject.Provider;

import bookmarks.RemoveBookmark;

public final class RemoveBookmark_Factory implements Provider<RemoveBookmark> {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private RemoveBookmark_Factory(Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public RemoveBookmark get() {
    // Asks the provider once and builds a new RemoveBookmark on every call; nothing is cached
    // here.
    return newInstance(bookmarksRepositoryProvider.get());
  }

  public static RemoveBookmark_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    return new RemoveBookmark_Factory(bookmarksRepositoryProvider);
  }

  public static RemoveBookmark newInstance(BookmarksRepository bookmarksRepository) {
    return new RemoveBookmark(bookmarksRepository);
  }
}
