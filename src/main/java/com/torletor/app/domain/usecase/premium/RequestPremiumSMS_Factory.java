package com.torletor.app.domain.usecase.premium;

import premium.RequestPremiumSms;

import oe.d_2;

import app.features.FeatureService;

public final class RequestPremiumSMS_Factory implements d_2 {
  private final d_2 featuresApiServiceProvider;

  private RequestPremiumSMS_Factory(d_2 featuresApiServiceProvider) {
    this.featuresApiServiceProvider = featuresApiServiceProvider;
  }

  @Override
  public RequestPremiumSms get() {
    // The cast throws ClassCastException here, not in create, if the provider returns anything
    // other than a FeatureService.
    return newInstance((FeatureService) featuresApiServiceProvider.get());
  }

  public static RequestPremiumSMS_Factory create(d_2 featuresApiServiceProvider) {
    return new RequestPremiumSMS_Factory(featuresApiServiceProvider);
  }

  public static RequestPremiumSms newInstance(FeatureService featuresApiService) {
    return new RequestPremiumSms(featuresApiService);
  }
}
