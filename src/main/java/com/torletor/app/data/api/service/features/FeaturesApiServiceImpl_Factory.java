/*
 * Supplies FeatureServiceImpl objects: each get() asks the FeaturesApi provider for a value, and
 * newInstance constructs a new FeatureServiceImpl with it.
 */
package com.torletor.app.data.api.service.features;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.features.FeatureServiceImpl;

public final class FeaturesApiServiceImpl_Factory implements Factory {
  private final Provider<FeaturesApi> featuresApiProvider;

  @Override
  public FeatureServiceImpl get() {
    return newInstance(featuresApiProvider.get());
  }

  private FeaturesApiServiceImpl_Factory(Provider<FeaturesApi> featuresApiProvider) {
    this.featuresApiProvider = featuresApiProvider;
  }

  /**
   * Each call returns a separate factory; unlike a singleton holder, nothing is shared between
   * factories made here.
   */
  public static FeaturesApiServiceImpl_Factory create(
      Provider<FeaturesApi> featuresApiProvider) {
    return new FeaturesApiServiceImpl_Factory(featuresApiProvider);
  }

  public static FeatureServiceImpl newInstance(FeaturesApi featuresApi) {
    return new FeatureServiceImpl(featuresApi);
  }
}
