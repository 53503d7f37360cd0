/*
 * Produces BookmarksRepository instances for Dagger by pairing a BookmarkService Provider with a
 * coroutine-scope Provider. get() resolves both on each call and passes them to newInstance().
 */
package com.torletor.app.data.repository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.bookmarks.BookmarkService;

import app.data.repository.BookmarksRepository;

public final class BookmarksRepository_Factory implements Factory<BookmarksRepository> {
  private final Provider<BookmarkService> bookmarksApiServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private BookmarksRepository_Factory(Provider<BookmarkService> bookmarksApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.bookmarksApiServiceProvider = bookmarksApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public BookmarksRepository get() {
    // The service is resolved before the scope here, the reverse of the order used by the search
    // and announcements factories.
    return newInstance(bookmarksApiServiceProvider.get(), externalScopeProvider.get());
  }

  public static BookmarksRepository_Factory create(
      Provider<BookmarkService> bookmarksApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new BookmarksRepository_Factory(bookmarksApiServiceProvider, externalScopeProvider);
  }

  /**
   * A static path for callers that already hold both values, and each call makes a fresh
   * repository.
   */
  public static BookmarksRepository newInstance(BookmarkService bookmarksApiService,
      CoroutineScope externalScope) {
    return new BookmarksRepository(bookmarksApiService, externalScope);
  }
}
