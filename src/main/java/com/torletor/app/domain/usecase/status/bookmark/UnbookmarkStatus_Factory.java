package com.torletor.app.domain.usecase.status.bookmark;

import app.domain.bookmark.UnbookmarkStatus;
import app.data.StatusEventEmitter;
import oe.d_2;
import timeline.TimelineRepository;

/**
 * Same shape as BookmarkStatus_Factory with the same two dependencies; each get() returns a new
 * UnbookmarkStatus.
 */
public final class UnbookmarkStatus_Factory implements d_2<UnbookmarkStatus> {
  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private final d_2<StatusEventEmitter> statusUpdateServiceProvider;

  /**
   * Private, so instances come only through create().
   */
  private UnbookmarkStatus_Factory(d_2<TimelineRepository> timelineRepositoryProvider,
      d_2<StatusEventEmitter> statusUpdateServiceProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
  }

  @Override
  public UnbookmarkStatus get() {
    return newInstance(timelineRepositoryProvider.get(), statusUpdateServiceProvider.get());
  }

  public static UnbookmarkStatus_Factory create(
      d_2<TimelineRepository> timelineRepositoryProvider,
      d_2<StatusEventEmitter> statusUpdateServiceProvider) {
    return new UnbookmarkStatus_Factory(timelineRepositoryProvider, statusUpdateServiceProvider);
  }

  /**
   * Usable without providers; the arguments go straight to the constructor in the same order.
   */
  public static UnbookmarkStatus newInstance(TimelineRepository timelineRepository,
      StatusEventEmitter statusUpdateService) {
    return new UnbookmarkStatus(timelineRepository, statusUpdateService);
  }
}
