package com.torletor.app.features.timeline.feeds;

import alerts.GetAlertsBadgeCount;
import di.InstanceFactory;
import feeds.FeedsViewModelInteractors;

/**
 * One provider, queried on every get(); each call returns a new FeedsViewModelInteractors, so
 * sharing the badge-count use case depends on that provider.
 */
public final class FeedsViewModelInteractors_Factory implements InstanceFactory<FeedsViewModelInteractors> {
  private final InstanceFactory<GetAlertsBadgeCount> getAlertsBadgeCountProvider;

  @Override
  public FeedsViewModelInteractors get() {
    return newInstance(getAlertsBadgeCountProvider.get());
  }

  private FeedsViewModelInteractors_Factory(
      InstanceFactory<GetAlertsBadgeCount> getAlertsBadgeCountProvider) {
    this.getAlertsBadgeCountProvider = getAlertsBadgeCountProvider;
  }

  public static FeedsViewModelInteractors_Factory create(
      InstanceFactory<GetAlertsBadgeCount> getAlertsBadgeCountProvider) {
    return new FeedsViewModelInteractors_Factory(getAlertsBadgeCountProvider);
  }

  /**
   * Builds from a use case the caller already has, bypassing the provider.
   */
  public static FeedsViewModelInteractors newInstance(GetAlertsBadgeCount getAlertsBadgeCount) {
    return new FeedsViewModelInteractors(getAlertsBadgeCount);
  }
}
