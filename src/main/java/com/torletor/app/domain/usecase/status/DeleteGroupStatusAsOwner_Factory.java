/*
 * Supplies DeleteGroupStatusAsOwner objects, each wrapping a TimelineRepository. The factory holds
 * one provider, fetches the repository from it on each get(), and constructs a new instance
 * through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.DeleteGroupStatusAsOwner;

public final class DeleteGroupStatusAsOwner_Factory implements Factory<DeleteGroupStatusAsOwner> {
  private final Provider timelineRepositoryProvider;

  private DeleteGroupStatusAsOwner_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public DeleteGroupStatusAsOwner get() {
    // create does not check for null. A null provider surfaces here as a NullPointerException on
    // the first get(), and a wrong type surfaces as a ClassCastException.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static DeleteGroupStatusAsOwner_Factory create(Provider timelineRepositoryProvider) {
    return new DeleteGroupStatusAsOwner_Factory(timelineRepositoryProvider);
  }

  public static DeleteGroupStatusAsOwner newInstance(TimelineRepository timelineRepository) {
    return new DeleteGroupStatusAsOwner(timelineRepository);
  }
}
