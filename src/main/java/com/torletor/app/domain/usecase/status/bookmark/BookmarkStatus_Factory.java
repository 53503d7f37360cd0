/*
 * Builds a BookmarkStatus on demand from two injected providers. Each get() asks the
 * TimelineRepository provider and then the StatusEventEmitter provider for a value and hands both
 * to newInstance, which calls the BookmarkStatus constructor in that order. The constructor is
 * private, so create() is the public way to obtain the factory. newInstance lets a caller that
 * already holds both dependencies skip the providers.
 */
package com.torletor.app.domain.usecase.status.bookmark;

import app.domain.bookmark.BookmarkStatus;
import app.data.StatusEventEmitter;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class BookmarkStatus_Factory implements Provider<BookmarkStatus> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private BookmarkStatus_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
  }

  @Override
  public BookmarkStatus get() {
    // Nothing is cached here, so every call returns a distinct BookmarkStatus even when the two
    // providers hand back the same objects.
    return newInstance(timelineRepositoryProvider.get(), statusUpdateServiceProvider.get());
  }

  public static BookmarkStatus_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    return new BookmarkStatus_Factory(timelineRepositoryProvider, statusUpdateServiceProvider);
  }

  public static BookmarkStatus newInstance(TimelineRepository timelineRepository,
      StatusEventEmitter statusUpdateService) {
    return new BookmarkStatus(timelineRepository, statusUpdateService);
  }
}
