/*
 * Supplies ToggleBookmarkStatus instances by combining the bookmark and unbookmark use cases with
 * a StatusEventEmitter. get() asks the three providers in field order (bookmark, unbookmark,
 * emitter) and passes the results unchanged to newInstance, which forwards them to the
 * ToggleBookmarkStatus constructor in that same order. The factory is obtained through create(),
 * because its constructor is private.
 */
package com.torletor.app.domain.usecase.status.bookmark;

import app.domain.bookmark.BookmarkStatus;
import app.domain.bookmark.ToggleBookmarkStatus;
import app.domain.bookmark.UnbookmarkStatus;
import app.data.StatusEventEmitter;
import javax.inject.Provider;

public final class ToggleBookmarkStatus_Factory implements Provider<ToggleBookmarkStatus> {
  private final Provider<BookmarkStatus> bookmarkStatusProvider;

  private final Provider<UnbookmarkStatus> unbookmarkStatusProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private ToggleBookmarkStatus_Factory(Provider<BookmarkStatus> bookmarkStatusProvider,
      Provider<UnbookmarkStatus> unbookmarkStatusProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    this.bookmarkStatusProvider = bookmarkStatusProvider;
    this.unbookmarkStatusProvider = unbookmarkStatusProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
  }

  @Override
  public ToggleBookmarkStatus get() {
    // Each call constructs a new ToggleBookmarkStatus. Whether the bookmark and unbookmark objects
    // it receives are shared between calls depends only on what their providers return.
    return newInstance(bookmarkStatusProvider.get(), unbookmarkStatusProvider.get(), statusUpdateServiceProvider.get());
  }

  public static ToggleBookmarkStatus_Factory create(
      Provider<BookmarkStatus> bookmarkStatusProvider,
      Provider<UnbookmarkStatus> unbookmarkStatusProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    return new ToggleBookmarkStatus_Factory(bookmarkStatusProvider, unbookmarkStatusProvider, statusUpdateServiceProvider);
  }

  public static ToggleBookmarkStatus newInstance(BookmarkStatus bookmarkStatus,
      UnbookmarkStatus unbookmarkStatus, StatusEventEmitter statusUpdateService) {
    return new ToggleBookmarkStatus(bookmarkStatus, unbookmarkStatus, statusUpdateService);
  }
}
