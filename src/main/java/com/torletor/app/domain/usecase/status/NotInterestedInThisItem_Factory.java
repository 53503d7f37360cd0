/*
 * Supplies NotInterestedInThisItem objects, each built from a TimelineRepository. The class
 * implements javax.inject.Provider directly. It stores one provider in create, and on each get()
 * fetches the repository and constructs a new instance.
 */
package com.torletor.app.domain.usecase.status;

import timeline.TimelineRepository;

import javax.inject.Provider;

import app.usecase.status.NotInterestedInThisItem;

public final class NotInterestedInThisItem_Factory implements Provider {
  private final Provider timelineRepositoryProvider;

  private NotInterestedInThisItem_Factory(Provider timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public NotInterestedInThisItem get() {
    // Raw provider, so the TimelineRepository cast here is the only type check. A mismatch throws
    // ClassCastException.
    return newInstance((TimelineRepository) timelineRepositoryProvider.get());
  }

  public static NotInterestedInThisItem_Factory create(Provider timelineRepositoryProvider) {
    return new NotInterestedInThisItem_Factory(timelineRepositoryProvider);
  }

  public static NotInterestedInThisItem newInstance(TimelineRepository timelineRepository) {
    return new NotInterestedInThisItem(timelineRepository);
  }
}
