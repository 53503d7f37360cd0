/*
 * Builds HandleReplyIntent from two unrelated inputs, a GetGroupRelationships use case and an
 * AnalyticsTracker, both read from providers at each get(). newInstance passes them to the
 * constructor with the relationships first and the tracker second. Access goes through create(),
 * because the constructor is private. Each get() returns a new HandleReplyIntent rather than a
 * cached one.
 */
package com.torletor.app.domain.usecase.status.reply;

import analytics.AnalyticsTracker;
import app.usecase.groups.GetGroupRelationships;
import javax.inject.Provider;
import reply.HandleReplyIntent;

public final class HandleReplyIntent_Factory implements Provider<HandleReplyIntent> {
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private HandleReplyIntent_Factory(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HandleReplyIntent get() {
    return newInstance(getGroupRelationshipsProvider.get(), analyticsProvider.get());
  }

  public static HandleReplyIntent_Factory create(
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new HandleReplyIntent_Factory(getGroupRelationshipsProvider, analyticsProvider);
  }

  public static HandleReplyIntent newInstance(GetGroupRelationships getGroupRelationships,
      AnalyticsTracker analytics) {
    return new HandleReplyIntent(getGroupRelationships, analytics);
  }
}
