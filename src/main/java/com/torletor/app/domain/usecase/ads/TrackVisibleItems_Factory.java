/*
 * Builds VisibleAdsImpressionReporter objects from an AdImpressionManager provider, the same
 * dependency used by TrackAdImpression_Factory. create stores the provider, get resolves it per
 * call, and newInstance constructs the reporter.
 */
package com.torletor.app.domain.usecase.ads;

import ads.AdImpressionManager;

import app.ads.VisibleAdsImpressionReporter;

import javax.inject.Provider;

public final class TrackVisibleItems_Factory implements Provider {
  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  @Override
  public VisibleAdsImpressionReporter get() {
    // A new reporter is created on each call; it shares a manager with AdImpressionTracker
    // instances only if the same scoped provider backs both factories.
    return newInstance(adImpressionManagerProvider.get());
  }

  private TrackVisibleItems_Factory(
      Provider<AdImpressionManager> adImpressionManagerProvider) {
    this.adImpressionManagerProvider = adImpressionManagerProvider;
  }

  public static TrackVisibleItems_Factory create(
      Provider<AdImpressionManager> adImpressionManagerProvider) {
    return new TrackVisibleItems_Factory(adImpressionManagerProvider);
  }

  public static VisibleAdsImpressionReporter newInstance(AdImpressionManager adImpressionManager) {
    return new VisibleAdsImpressionReporter(adImpressionManager);
  }
}
