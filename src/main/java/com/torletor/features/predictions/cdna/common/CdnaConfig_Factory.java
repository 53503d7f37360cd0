package com.torletor.features.predictions.cdna.common;

import cdna.CdnaConfig;

import com.torletor.features.predictions.cdna.auth.CDNAEnvironment;

import di.Provider;

public final class CdnaConfig_Factory implements Provider<CdnaConfig> {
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

  public static CdnaConfig newInstance(CDNAEnvironment environment) {
    return new CdnaConfig(environment);
  }
}
