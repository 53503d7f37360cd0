/*
 * Builds ObserveFeatureMetadata objects for injection. create only stores a provider of the
 * FeaturesMetadataManager. Each get() then pulls a manager from it and passes it through
 * newInstance, so every call yields a new ObserveFeatureMetadata.
 */
package com.torletor.app.domain.usecase.premium;

import app.data.FeaturesMetadataManager;

import premium.ObserveFeatureMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveFeatureMetadata_Factory implements Factory {
  /**
   * Raw Provider, so the compiler never checks what it yields. The cast in get() throws
   * ClassCastException if it is not a FeaturesMetadataManager.
   */
  private final Provider featuresMetadataManagerProvider;

  private ObserveFeatureMetadata_Factory(Provider featuresMetadataManagerProvider) {
    this.featuresMetadataManagerProvider = featuresMetadataManagerProvider;
  }

  @Override
  public ObserveFeatureMetadata get() {
    return newInstance((FeaturesMetadataManager) featuresMetadataManagerProvider.get());
  }

  public static ObserveFeatureMetadata_Factory create(Provider featuresMetadataManagerProvider) {
    return new ObserveFeatureMetadata_Factory(featuresMetadataManagerProvider);
  }

  public static ObserveFeatureMetadata newInstance(
      FeaturesMetadataManager featuresMetadataManager) {
    return new ObserveFeatureMetadata(featuresMetadataManager);
  }
}
