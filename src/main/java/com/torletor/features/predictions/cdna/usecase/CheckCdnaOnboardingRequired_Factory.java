package com.torletor.features.predictions.cdna.usecase;

import cdnausecases.CheckCdnaOnboardingRequired;
import cdnausecases.GetCdnaOnboardingStatus;

import oe.d_2;

public final class CheckCdnaOnboardingRequired_Factory implements d_2 {
  private final d_2 getCdnaOnboardingStatusProvider;

  private CheckCdnaOnboardingRequired_Factory(
      d_2 getCdnaOnboardingStatusProvider) {
    this.getCdnaOnboardingStatusProvider = getCdnaOnboardingStatusProvider;
  }

  @Override
  public CheckCdnaOnboardingRequired get() {
    // Resolves the onboarding-status provider on every call. Each result wraps whatever
    // GetCdnaOnboardingStatus the provider returns at that time.
    return newInstance((GetCdnaOnboardingStatus) getCdnaOnboardingStatusProvider.get());
  }

  /**
   * Defers the provider call until get.
   */
  public static CheckCdnaOnboardingRequired_Factory create(
      d_2 getCdnaOnboardingStatusProvider) {
    return new CheckCdnaOnboardingRequired_Factory(getCdnaOnboardingStatusProvider);
  }

  public static CheckCdnaOnboardingRequired newInstance(
      GetCdnaOnboardingStatus getCdnaOnboardingStatus) {
    return new CheckCdnaOnboardingRequired(getCdnaOnboardingStatus);
  }
}
