/*
 * Supplies RequestPremiumSMS instances built around a FeatureService. create keeps the provider
 * without calling it, and each get() fetches the service at that moment and constructs a fresh
 * object through newInstance.
 */
package com.torletor.app.domain.usecase.premium;

import premium.RequestPremiumSMS;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.features.FeatureService;

public final class RequestPremiumSMS_Factory implements Factory {
  private final Provider featuresApiServiceProvider;

  private RequestPremiumSMS_Factory(Provider featuresApiServiceProvider) {
    this.featuresApiServiceProvider = featuresApiServiceProvider;
  }

  @Override
  public RequestPremiumSMS get() {
    // A provider bound to the wrong type passes create unnoticed and fails only here, at the
    // FeatureService cast.
    return newInstance((FeatureService) featuresApiServiceProvider.get());
  }

  public static RequestPremiumSMS_Factory create(Provider featuresApiServiceProvider) {
    return new RequestPremiumSMS_Factory(featuresApiServiceProvider);
  }

  public static RequestPremiumSMS newInstance(FeatureService featuresApiService) {
    return new RequestPremiumSMS(featuresApiService);
  }
}
