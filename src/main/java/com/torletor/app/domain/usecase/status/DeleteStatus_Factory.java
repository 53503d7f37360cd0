package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.DeleteStatus;

public final class DeleteStatus_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private DeleteStatus_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public DeleteStatus get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static DeleteStatus_Factory create(d_2 timelineRepositoryProvider) {
    return new DeleteStatus_Factory(timelineRepositoryProvider);
  }

  /**
   * newInstance bypasses the provider, so a caller can pass in any TimelineRepository directly.
   */
  public static DeleteStatus newInstance(TimelineRepository timelineRepository) {
    return new DeleteStatus(timelineRepository);
  }
}
