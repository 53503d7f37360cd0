/*
 * Builds AdImpressionTracker objects from an AdImpressionManager provider. create stores the
 * provider, and get resolves it per call and passes the manager to newInstance, which calls the
 * tracker constructor.
 */
package com.torletor.app.domain.usecase.ads;

import ads.AdImpressionManager;

import app.ads.AdImpressionTracker;

import javax.inject.Provider;

public final class TrackAdImpression_Factory implements Provider {
  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  @Override
  public AdImpressionTracker get() {
    // Every call returns a new tracker; whether trackers share one manager depends on how the
    // provider passed to create is scoped.
    return newInstance(adImpressionManagerProvider.get());
  }

  private TrackAdImpression_Factory(
      Provider<AdImpressionManager> adImpressionManagerProvider) {
    this.adImpressionManagerProvider = adImpressionManagerProvider;
  }

  public static TrackAdImpression_Factory create(
      Provider<AdImpressionManager> adImpressionManagerProvider) {
    return new TrackAdImpression_Factory(adImpressionManagerProvider);
  }

  public static AdImpressionTracker newInstance(AdImpressionManager adImpressionManager) {
    return new AdImpressionTracker(adImpressionManager);
  }
}
