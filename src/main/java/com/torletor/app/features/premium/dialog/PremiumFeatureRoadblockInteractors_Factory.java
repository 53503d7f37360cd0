/*
 * Supplies PremiumFeatureRoadblockInteractors objects from a single ObserveFeatureMetadata
 * provider. create() wraps the provider, and each get() call resolves it and builds a new
 * interactors object.
 */
package com.torletor.app.features.premium.dialog;

import premium.ObserveFeatureMetadata;

import javax.inject.Provider;

import app.premium.roadblock.PremiumFeatureRoadblockInteractors;

public final class PremiumFeatureRoadblockInteractors_Factory implements Provider<PremiumFeatureRoadblockInteractors> {
  private final Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider;

  @Override
  public PremiumFeatureRoadblockInteractors get() {
    return newInstance(observeFeatureMetadataProvider.get());
  }

  private PremiumFeatureRoadblockInteractors_Factory(
      Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider) {
    this.observeFeatureMetadataProvider = observeFeatureMetadataProvider;
  }

  public static PremiumFeatureRoadblockInteractors_Factory create(
      Provider<ObserveFeatureMetadata> observeFeatureMetadataProvider) {
    return new PremiumFeatureRoadblockInteractors_Factory(observeFeatureMetadataProvider);
  }

  /**
   * Builds the interactors object from an already-resolved value, with no provider involved; get()
   * delegates to this method.
   */
  public static PremiumFeatureRoadblockInteractors newInstance(
      ObserveFeatureMetadata observeFeatureMetadata) {
    return new PremiumFeatureRoadblockInteractors(observeFeatureMetadata);
  }
}
