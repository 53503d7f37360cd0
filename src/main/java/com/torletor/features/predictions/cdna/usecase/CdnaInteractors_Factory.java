package com.torletor.features.predictions.cdna.usecase;

import cdnausecases.CdnaInteractors;
import cdnausecases.CheckCdnaAuthRequired;
import cdnausecases.CheckCdnaOnboardingRequired;
import cdnausecases.GetCdnaOnboardingStatus;
import cdnausecases.RefreshUserCredentials;

import oe.d_2;

/**
 * Factory for [CdnaInteractors].
 */
public final class CdnaInteractors_Factory implements d_2 {
  /**
   * Held unresolved, so each get reads whatever the provider supplies at that moment.
   */
  private final d_2 getCdnaOnboardingStatusProvider;

  private final d_2 checkCdnaOnboardingRequiredProvider;

  private final d_2 checkCdnaAuthRequiredProvider;

  private final d_2 refreshUserCredentialsProvider;

  private CdnaInteractors_Factory(d_2 getCdnaOnboardingStatusProvider,
      d_2 checkCdnaOnboardingRequiredProvider,
      d_2 checkCdnaAuthRequiredProvider,
      d_2 refreshUserCredentialsProvider) {
    this.getCdnaOnboardingStatusProvider = getCdnaOnboardingStatusProvider;
    this.checkCdnaOnboardingRequiredProvider = checkCdnaOnboardingRequiredProvider;
    this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
    this.refreshUserCredentialsProvider = refreshUserCredentialsProvider;
  }

  @Override
  public CdnaInteractors get() {
    // Each call asks all four providers again and builds a new CdnaInteractors. A provider
    // yielding the wrong type throws ClassCastException here, not in create.
    return newInstance((GetCdnaOnboardingStatus) getCdnaOnboardingStatusProvider.get(), (CheckCdnaOnboardingRequired) checkCdnaOnboardingRequiredProvider.get(), (CheckCdnaAuthRequired) checkCdnaAuthRequiredProvider.get(), (RefreshUserCredentials) refreshUserCredentialsProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static CdnaInteractors_Factory create(
      d_2 getCdnaOnboardingStatusProvider,
      d_2 checkCdnaOnboardingRequiredProvider,
      d_2 checkCdnaAuthRequiredProvider,
      d_2 refreshUserCredentialsProvider) {
    return new CdnaInteractors_Factory(getCdnaOnboardingStatusProvider, checkCdnaOnboardingRequiredProvider, checkCdnaAuthRequiredProvider, refreshUserCredentialsProvider);
  }

  /**
   * Builds from use cases the caller already holds, without going through providers.
   */
  public static CdnaInteractors newInstance(GetCdnaOnboardingStatus getCdnaOnboardingStatus,
      CheckCdnaOnboardingRequired checkCdnaOnboardingRequired,
      CheckCdnaAuthRequired checkCdnaAuthRequired,
      RefreshUserCredentials refreshUserCredentials) {
    return new CdnaInteractors(getCdnaOnboardingStatus, checkCdnaOnboardingRequired, checkCdnaAuthRequired, refreshUserCredentials);
  }
}
