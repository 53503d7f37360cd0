package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import oe.d_2;

import app.usecase.status.NotInterestedInThisItem;

/**
 * A new NotInterestedInThisItem is made on each get. It is built around whatever
 * TimelineRepository the provider returns for that call.
 */
public final class NotInterestedInThisItem_Factory implements d_2 {
  private final d_2 timelineRepositoryProvider;

  private NotInterestedInThisItem_Factory(d_2 timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public NotInterestedInThisItem get() {
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static NotInterestedInThisItem_Factory create(d_2 timelineRepositoryProvider) {
    return new NotInterestedInThisItem_Factory(timelineRepositoryProvider);
  }

  public static NotInterestedInThisItem newInstance(TimelineRepository timelineRepository) {
    return new NotInterestedInThisItem(timelineRepository);
  }
}
