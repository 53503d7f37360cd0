package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.IsStatusUnavailable;

/**
 * get returns an IsStatusUnavailable, not a type named after this factory. Any provider expecting
 * this factory's output must be typed for IsStatusUnavailable.
 */
public final class ConfirmStatusInCache_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private ConfirmStatusInCache_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public IsStatusUnavailable get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static ConfirmStatusInCache_Factory create(d_2 timelineRepositoryProvider) {
    return new ConfirmStatusInCache_Factory(timelineRepositoryProvider);
  }

  public static IsStatusUnavailable newInstance(TimelineRepository timelineRepository) {
    return new IsStatusUnavailable(timelineRepository);
  }
}
