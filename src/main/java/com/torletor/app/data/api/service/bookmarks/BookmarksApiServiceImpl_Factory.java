/*
 * Builds BookmarksApiServiceImpl objects around a BookmarksApi; create returns a new factory per
 * call, and get() and newInstance both end in the same constructor call.
 */
package com.torletor.app.data.api.service.bookmarks;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.bookmarks.BookmarksApiServiceImpl;

/**
 * Produces a new BookmarksApiServiceImpl on each get(), resolving the BookmarksApi provider every
 * time.
 */
public final class BookmarksApiServiceImpl_Factory implements Factory {
  private final Provider<BookmarksApi> bookmarksApiProvider;

  @Override
  public BookmarksApiServiceImpl get() {
    // If the provider throws, the exception leaves get() and no service is constructed.
    return newInstance(bookmarksApiProvider.get());
  }

  private BookmarksApiServiceImpl_Factory(Provider<BookmarksApi> bookmarksApiProvider) {
    this.bookmarksApiProvider = bookmarksApiProvider;
  }

  public static BookmarksApiServiceImpl_Factory create(
      Provider<BookmarksApi> bookmarksApiProvider) {
    return new BookmarksApiServiceImpl_Factory(bookmarksApiProvider);
  }

  public static BookmarksApiServiceImpl newInstance(BookmarksApi bookmarksApi) {
    return new BookmarksApiServiceImpl(bookmarksApi);
  }
}
