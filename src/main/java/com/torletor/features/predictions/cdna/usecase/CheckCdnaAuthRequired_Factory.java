package com.torletor.features.predictions.cdna.usecase;

import app.predictions.cdna.CdnaAuthManager;

import cdnausecases.CheckCdnaAuthRequired;

import com.torletor.features.predictions.cdna.auth.CDNAEnvironment;

import oe.d_2;

public final class CheckCdnaAuthRequired_Factory implements d_2 {
  private final d_2 cdnaAuthManagerProvider;

  private final d_2 environmentProvider;

  private CheckCdnaAuthRequired_Factory(d_2 cdnaAuthManagerProvider,
      d_2 environmentProvider) {
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CheckCdnaAuthRequired get() {
    // A new CheckCdnaAuthRequired is built per call. Either cast throws ClassCastException here if
    // its provider yields another type.
    return newInstance((CdnaAuthManager) cdnaAuthManagerProvider.get(), (CDNAEnvironment) environmentProvider.get());
  }

  /**
   * Stores both providers without calling them.
   */
  public static CheckCdnaAuthRequired_Factory create(
      d_2 cdnaAuthManagerProvider,
      d_2 environmentProvider) {
    return new CheckCdnaAuthRequired_Factory(cdnaAuthManagerProvider, environmentProvider);
  }

  /**
   * Builds directly from an auth manager and an environment, bypassing the providers.
   */
  public static CheckCdnaAuthRequired newInstance(CdnaAuthManager cdnaAuthManager,
      CDNAEnvironment environment) {
    return new CheckCdnaAuthRequired(cdnaAuthManager, environment);
  }
}
