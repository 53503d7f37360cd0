package com.torletor.app.data.repository;

import gg.z_2;

import oe.d_2;

import app.bookmarks.BookmarkService;

import app.data.repository.BookmarksRepository;

public final class BookmarksRepository_Factory implements d_2<BookmarksRepository> {
  private final d_2<BookmarkService> bookmarksApiServiceProvider;

  private final d_2<z_2> externalScopeProvider;

  private BookmarksRepository_Factory(d_2<BookmarkService> bookmarksApiServiceProvider,
      d_2<z_2> externalScopeProvider) {
    this.bookmarksApiServiceProvider = bookmarksApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Argument order is service then scope, the reverse of the ActiveSessions and Search factories.
   * The types differ, so a swap fails to compile. Each call returns a new BookmarksRepository.
   */
  @Override
  public BookmarksRepository get() {
    return newInstance(bookmarksApiServiceProvider.get(), externalScopeProvider.get());
  }

  public static BookmarksRepository_Factory create(
      d_2<BookmarkService> bookmarksApiServiceProvider,
      d_2<z_2> externalScopeProvider) {
    return new BookmarksRepository_Factory(bookmarksApiServiceProvider, externalScopeProvider);
  }

  public static BookmarksRepository newInstance(BookmarkService bookmarksApiService,
      z_2 externalScope) {
    return new BookmarksRepository(bookmarksApiService, externalScope);
  }
}
