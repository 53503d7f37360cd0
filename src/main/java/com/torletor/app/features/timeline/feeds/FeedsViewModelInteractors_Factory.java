/*
 * Builds FeedsViewModelInteractors for Dagger from a single ClearAlerts provider. get fetches a
 * ClearAlerts and newInstance passes it to the constructor.
 */
package com.torletor.app.features.timeline.feeds;

import alerts.usecase.ClearAlerts;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.timeline.feeds.FeedsViewModelInteractors;

public final class FeedsViewModelInteractors_Factory implements Factory<FeedsViewModelInteractors> {
  /**
   * The ClearAlerts supplied here is the constructor's only argument.
   */
  private final Provider<ClearAlerts> getAlertsBadgeCountProvider;

  @Override
  public FeedsViewModelInteractors get() {
    // A new FeedsViewModelInteractors is built on every call.
    return newInstance(getAlertsBadgeCountProvider.get());
  }

  private FeedsViewModelInteractors_Factory(
      Provider<ClearAlerts> getAlertsBadgeCountProvider) {
    this.getAlertsBadgeCountProvider = getAlertsBadgeCountProvider;
  }

  public static FeedsViewModelInteractors_Factory create(
      Provider<ClearAlerts> getAlertsBadgeCountProvider) {
    return new FeedsViewModelInteractors_Factory(getAlertsBadgeCountProvider);
  }

  /**
   * Builds one from a ready ClearAlerts without any provider.
   */
  public static FeedsViewModelInteractors newInstance(ClearAlerts getAlertsBadgeCount) {
    return new FeedsViewModelInteractors(getAlertsBadgeCount);
  }
}
