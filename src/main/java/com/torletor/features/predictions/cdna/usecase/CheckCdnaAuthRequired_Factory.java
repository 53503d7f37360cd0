/*
 * Supplies CheckCdnaAuthRequired instances from a CdnaAuthManager provider and a CDNAEnvironment
 * provider. create stores the two providers, and each get() call resolves both and hands them to
 * newInstance, which builds a new object.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.predictions.cdna.CdnaAuthManager;

import app.cdna.CheckCdnaAuthRequired;

import com.torletor.features.predictions.cdna.auth.CDNAEnvironment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckCdnaAuthRequired_Factory implements Factory<CheckCdnaAuthRequired> {
  private final Provider cdnaAuthManagerProvider;

  private final Provider environmentProvider;

  private CheckCdnaAuthRequired_Factory(Provider cdnaAuthManagerProvider,
      Provider environmentProvider) {
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CheckCdnaAuthRequired get() {
    // The auth manager provider is queried before the environment provider, so if the first cast
    // fails the environment provider is never called.
    return newInstance((CdnaAuthManager) cdnaAuthManagerProvider.get(), (CDNAEnvironment) environmentProvider.get());
  }

  public static CheckCdnaAuthRequired_Factory create(
      Provider cdnaAuthManagerProvider,
      Provider environmentProvider) {
    return new CheckCdnaAuthRequired_Factory(cdnaAuthManagerProvider, environmentProvider);
  }

  public static CheckCdnaAuthRequired newInstance(CdnaAuthManager cdnaAuthManager,
      CDNAEnvironment environment) {
    return new CheckCdnaAuthRequired(cdnaAuthManager, environment);
  }
}
