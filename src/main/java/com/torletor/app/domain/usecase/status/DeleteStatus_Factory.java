/*
 * Builds DeleteStatus objects from a TimelineRepository. The single provider is stored by create
 * and consulted on each get(), which yields a new DeleteStatus every time.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.DeleteStatus;

public final class DeleteStatus_Factory implements Factory<DeleteStatus> {
  private final Provider timelineRepositoryProvider;

  private DeleteStatus_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public DeleteStatus get() {
    // The repository is fetched here rather than in create, so no repository is needed until the
    // first call.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static DeleteStatus_Factory create(Provider timelineRepositoryProvider) {
    return new DeleteStatus_Factory(timelineRepositoryProvider);
  }

  public static DeleteStatus newInstance(TimelineRepository timelineRepository) {
    return new DeleteStatus(timelineRepository);
  }
}
