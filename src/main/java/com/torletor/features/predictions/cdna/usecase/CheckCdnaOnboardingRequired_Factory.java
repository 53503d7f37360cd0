/*
 * Supplies CheckCdnaOnboardingRequired from a single GetCdnaOnboardingStatus provider. Each get()
 * call resolves that provider once and builds a new object through newInstance. Whether the status
 * object is shared between results depends on what the provider returns.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.cdna.CheckCdnaOnboardingRequired;
import app.cdna.GetCdnaOnboardingStatus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckCdnaOnboardingRequired_Factory implements Factory<CheckCdnaOnboardingRequired> {
  private final Provider getCdnaOnboardingStatusProvider;

  private CheckCdnaOnboardingRequired_Factory(
      Provider getCdnaOnboardingStatusProvider) {
    this.getCdnaOnboardingStatusProvider = getCdnaOnboardingStatusProvider;
  }

  @Override
  public CheckCdnaOnboardingRequired get() {
    return newInstance((GetCdnaOnboardingStatus) getCdnaOnboardingStatusProvider.get());
  }

  public static CheckCdnaOnboardingRequired_Factory create(
      Provider getCdnaOnboardingStatusProvider) {
    return new CheckCdnaOnboardingRequired_Factory(getCdnaOnboardingStatusProvider);
  }

  /**
   * Lets a caller that already holds a GetCdnaOnboardingStatus build the object without a factory.
   */
  public static CheckCdnaOnboardingRequired newInstance(
      GetCdnaOnboardingStatus getCdnaOnboardingStatus) {
    return new CheckCdnaOnboardingRequired(getCdnaOnboardingStatus);
  }
}
