package com.torletor.app.data.api.service.bookmarks;

import oe.d_2;

import app.bookmarks.BookmarkServiceImpl;

/**
 * Produces a new BookmarkServiceImpl on each get(), resolving the BookmarksApi provider every
 * time.
 */
public final class BookmarksApiServiceImpl_Factory implements d_2 {
  private final d_2<BookmarksApi> bookmarksApiProvider;

  @Override
  public BookmarkServiceImpl get() {
    return newInstance(bookmarksApiProvider.get());
  }

  private BookmarksApiServiceImpl_Factory(d_2<BookmarksApi> bookmarksApiProvider) {
    this.bookmarksApiProvider = bookmarksApiProvider;
  }

  public static BookmarksApiServiceImpl_Factory create(
      d_2<BookmarksApi> bookmarksApiProvider) {
    return new BookmarksApiServiceImpl_Factory(bookmarksApiProvider);
  }

  /**
   * Lets callers supply a BookmarksApi directly, bypassing the provider.
   */
  public static BookmarkServiceImpl newInstance(BookmarksApi bookmarksApi) {
    return new BookmarkServiceImpl(bookmarksApi);
  }
}
