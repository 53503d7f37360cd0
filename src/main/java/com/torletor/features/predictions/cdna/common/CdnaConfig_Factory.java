/*
 * Creates a CdnaConfig from a single CDNAEnvironment, which is read from its Provider each time
 * get runs rather than once when create builds the factory.
 */
package com.torletor.features.predictions.cdna.common;

import dagger.internal.Factory;

import com.torletor.features.predictions.cdna.auth.CDNAEnvironment;

import javax.inject.Provider;

public final class CdnaConfig_Factory implements Factory<CdnaConfig> {
  private final Provider<CDNAEnvironment> environmentProvider;

  private CdnaConfig_Factory(Provider<CDNAEnvironment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CdnaConfig get() {
    return newInstance(environmentProvider.get());
  }

  public static CdnaConfig_Factory create(Provider<CDNAEnvironment> environmentProvider) {
    return new CdnaConfig_Factory(environmentProvider);
  }

  /**
   * Takes an environment directly, so a CdnaConfig can be built without any Provider in between.
   */
  public static CdnaConfig newInstance(CDNAEnvironment environment) {
    return new CdnaConfig(environment);
  }
}
