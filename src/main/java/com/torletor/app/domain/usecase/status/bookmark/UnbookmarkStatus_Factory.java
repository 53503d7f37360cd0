/*
 * Builds an UnbookmarkStatus from a TimelineRepository and a StatusEventEmitter, with the same
 * shape as the bookmark factory beside it. get() asks both providers for a value on every call and
 * passes them to newInstance, repository first. create() wraps the providers in a new factory,
 * since the constructor is private.
 */
package com.torletor.app.domain.usecase.status.bookmark;

import app.domain.bookmark.UnbookmarkStatus;
import app.data.StatusEventEmitter;
import javax.inject.Provider;
import timeline.TimelineRepository;

public final class UnbookmarkStatus_Factory implements Provider<UnbookmarkStatus> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private UnbookmarkStatus_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
  }

  @Override
  public UnbookmarkStatus get() {
    // A new UnbookmarkStatus is built on every call; the factory keeps no instance, only the two
    // providers.
    return newInstance(timelineRepositoryProvider.get(), statusUpdateServiceProvider.get());
  }

  public static UnbookmarkStatus_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider) {
    return new UnbookmarkStatus_Factory(timelineRepositoryProvider, statusUpdateServiceProvider);
  }

  public static UnbookmarkStatus newInstance(TimelineRepository timelineRepository,
      StatusEventEmitter statusUpdateService) {
    return new UnbookmarkStatus(timelineRepository, statusUpdateService);
  }
}
