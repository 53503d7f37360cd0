package com.torletor.app.data.api.service.ads;

import ads.AdsServiceImpl;

import oe.d_2;

/**
 * Produces a new AdsServiceImpl on each get(), built from the AdsApi provider.
 */
public final class AdsApiServiceImpl_Factory implements d_2 {
  private final d_2<AdsApi> adsApiProvider;

  @Override
  public AdsServiceImpl get() {
    return newInstance(adsApiProvider.get());
  }

  private AdsApiServiceImpl_Factory(d_2<AdsApi> adsApiProvider) {
    this.adsApiProvider = adsApiProvider;
  }

  public static AdsApiServiceImpl_Factory create(d_2<AdsApi> adsApiProvider) {
    return new AdsApiServiceImpl_Factory(adsApiProvider);
  }

  /**
   * Lets callers pass an AdsApi directly instead of going through the provider.
   */
  public static AdsServiceImpl newInstance(AdsApi adsApi) {
    return new AdsServiceImpl(adsApi);
  }
}
