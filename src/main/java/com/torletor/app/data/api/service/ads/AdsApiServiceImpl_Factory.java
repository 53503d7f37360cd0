/*
 * Supplies AdsServiceImpl objects: each get() asks the AdsApi provider for a value, and
 * newInstance wraps it in a new AdsServiceImpl.
 */
package com.torletor.app.data.api.service.ads;

import ads.AdsServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdsApiServiceImpl_Factory implements Factory {
  private final Provider<AdsApi> adsApiProvider;

  @Override
  public AdsServiceImpl get() {
    return newInstance(adsApiProvider.get());
  }

  private AdsApiServiceImpl_Factory(Provider<AdsApi> adsApiProvider) {
    this.adsApiProvider = adsApiProvider;
  }

  public static AdsApiServiceImpl_Factory create(Provider<AdsApi> adsApiProvider) {
    return new AdsApiServiceImpl_Factory(adsApiProvider);
  }

  /**
   * Returns AdsServiceImpl, not a type named after this factory; callers using get() receive that
   * class.
   */
  public static AdsServiceImpl newInstance(AdsApi adsApi) {
    return new AdsServiceImpl(adsApi);
  }
}
