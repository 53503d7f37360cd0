package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.DeleteGroupStatusAsOwner;

/**
 * Holds only the provider and builds a new DeleteGroupStatusAsOwner on each get. Two calls never
 * return the same instance.
 */
public final class DeleteGroupStatusAsOwner_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private DeleteGroupStatusAsOwner_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public DeleteGroupStatusAsOwner get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static DeleteGroupStatusAsOwner_Factory create(d_2 timelineRepositoryProvider) {
    return new DeleteGroupStatusAsOwner_Factory(timelineRepositoryProvider);
  }

  public static DeleteGroupStatusAsOwner newInstance(TimelineRepository timelineRepository) {
    return new DeleteGroupStatusAsOwner(timelineRepository);
  }
}
