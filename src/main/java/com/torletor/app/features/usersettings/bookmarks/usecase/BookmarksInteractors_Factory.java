/*
 * Builds BookmarksInteractors by gathering six bookmark use-case objects, one from each stored
 * provider, and passing them to its constructor. Every get() call requests a value from all six
 * providers and constructs a new BookmarksInteractors; no values are set after construction.
 * create stores the providers, and newInstance holds the constructor call that get() reuses.
 */
package com.torletor.app.features.usersettings.bookmarks.usecase;

import javax.inject.Provider;

import bookmarks.BookmarksInteractors;
import bookmarks.FetchAllBookmarks;
import bookmarks.FetchAllBookmarksNext;
import bookmarks.GetAllBookmarks;
import bookmarks.GetBookmarkCount;
import bookmarks.RemoveAllBookmarks;
import bookmarks.RemoveBookmark;

public final class BookmarksInteractors_Factory implements Provider<BookmarksInteractors> {
  /**
   * Each field feeds one constructor parameter, in the same order used by create, the private
   * constructor and newInstance.
   */
  private final Provider<GetAllBookmarks> getAllBookmarksProvider;

  private final Provider<FetchAllBookmarks> fetchAllBookmarksProvider;

  private final Provider<FetchAllBookmarksNext> fetchAllBookmarksNextProvider;

  private final Provider<RemoveAllBookmarks> removeAllBookmarksProvider;

  private final Provider<RemoveBookmark> removeBookmarkProvider;

  private final Provider<GetBookmarkCount> getBookmarkCountProvider;

  /**
   * Private; it stores the providers and calls none of them, so building the factory does not
   * build any use case.
   */
  private BookmarksInteractors_Factory(Provider<GetAllBookmarks> getAllBookmarksProvider,
      Provider<FetchAllBookmarks> fetchAllBookmarksProvider,
      Provider<FetchAllBookmarksNext> fetchAllBookmarksNextProvider,
      Provider<RemoveAllBookmarks> removeAllBookmarksProvider,
      Provider<RemoveBookmark> removeBookmarkProvider,
      Provider<GetBookmarkCount> getBookmarkCountProvider) {
    this.getAllBookmarksProvider = getAllBookmarksProvider;
    this.fetchAllBookmarksProvider = fetchAllBookmarksProvider;
    this.fetchAllBookmarksNextProvider = fetchAllBookmarksNextProvider;
    this.removeAllBookmarksProvider = removeAllBookmarksProvider;
    this.removeBookmarkProvider = removeBookmarkProvider;
    this.getBookmarkCountProvider = getBookmarkCountProvider;
  }

  @Override
  public BookmarksInteractors get() {
    // Providers are called left to right in argument order, so if one throws, the providers after
    // it are not called and no BookmarksInteractors is returned.
    return newInstance(getAllBookmarksProvider.get(), fetchAllBookmarksProvider.get(), fetchAllBookmarksNextProvider.get(), removeAllBookmarksProvider.get(), removeBookmarkProvider.get(), getBookmarkCountProvider.get());
  }

  public static BookmarksInteractors_Factory create(
      Provider<GetAllBookmarks> getAllBookmarksProvider,
      Provider<FetchAllBookmarks> fetchAllBookmarksProvider,
      Provider<FetchAllBookmarksNext> fetchAllBookmarksNextProvider,
      Provider<RemoveAllBookmarks> removeAllBookmarksProvider,
      Provider<RemoveBookmark> removeBookmarkProvider,
      Provider<GetBookmarkCount> getBookmarkCountProvider) {
    // Each call yields a new factory that keeps references to the given providers.
    return new BookmarksInteractors_Factory(getAllBookmarksProvider, fetchAllBookmarksProvider, fetchAllBookmarksNextProvider, removeAllBookmarksProvider, removeBookmarkProvider, getBookmarkCountProvider);
  }

  /**
   * Takes ready-made use cases, so callers that already hold the six objects can construct without
   * any providers.
   */
  public static BookmarksInteractors newInstance(GetAllBookmarks getAllBookmarks,
      FetchAllBookmarks fetchAllBookmarks, FetchAllBookmarksNext fetchAllBookmarksNext,
      RemoveAllBookmarks removeAllBookmarks, RemoveBookmark removeBookmark,
      GetBookmarkCount getBookmarkCount) {
    return new BookmarksInteractors(getAllBookmarks, fetchAllBookmarks, fetchAllBookmarksNext, removeAllBookmarks, removeBookmark, getBookmarkCount);
  }
}
