/*
 * Builds CdnaInteractors from four dependencies, each held as a Provider and resolved only when
 * get() is called. create wraps the providers in a factory without touching them. get() pulls one
 * value from each provider in a fixed order and passes the results to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get() call asks each provider again and
 * returns a new CdnaInteractors.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.cdna.CdnaInteractors;
import app.cdna.CheckCdnaAuthRequired;
import app.cdna.CheckCdnaOnboardingRequired;
import app.cdna.GetCdnaOnboardingStatus;
import app.cdna.RefreshUserCredentials;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for [CdnaInteractors].
 */
public final class CdnaInteractors_Factory implements Factory<CdnaInteractors> {
  /**
   * Raw Provider fields; the type each one must yield is fixed only by the matching cast in get().
   */
  private final Provider getCdnaOnboardingStatusProvider;

  private final Provider checkCdnaOnboardingRequiredProvider;

  private final Provider checkCdnaAuthRequiredProvider;

  private final Provider refreshUserCredentialsProvider;

  private CdnaInteractors_Factory(Provider getCdnaOnboardingStatusProvider,
      Provider checkCdnaOnboardingRequiredProvider,
      Provider checkCdnaAuthRequiredProvider,
      Provider refreshUserCredentialsProvider) {
    this.getCdnaOnboardingStatusProvider = getCdnaOnboardingStatusProvider;
    this.checkCdnaOnboardingRequiredProvider = checkCdnaOnboardingRequiredProvider;
    this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
    this.refreshUserCredentialsProvider = refreshUserCredentialsProvider;
  }

  @Override
  public CdnaInteractors get() {
    // Providers are read left to right, onboarding status first and credentials refresh last. If a
    // provider yields another type, its cast throws ClassCastException, the later providers are
    // not called and nothing is built.
    return newInstance((GetCdnaOnboardingStatus) getCdnaOnboardingStatusProvider.get(), (CheckCdnaOnboardingRequired) checkCdnaOnboardingRequiredProvider.get(), (CheckCdnaAuthRequired) checkCdnaAuthRequiredProvider.get(), (RefreshUserCredentials) refreshUserCredentialsProvider.get());
  }

  public static CdnaInteractors_Factory create(
      Provider getCdnaOnboardingStatusProvider,
      Provider checkCdnaOnboardingRequiredProvider,
      Provider checkCdnaAuthRequiredProvider,
      Provider refreshUserCredentialsProvider) {
    return new CdnaInteractors_Factory(getCdnaOnboardingStatusProvider, checkCdnaOnboardingRequiredProvider, checkCdnaAuthRequiredProvider, refreshUserCredentialsProvider);
  }

  /**
   * Builds the object directly from instances the caller already holds, without going through the
   * providers.
   */
  public static CdnaInteractors newInstance(GetCdnaOnboardingStatus getCdnaOnboardingStatus,
      CheckCdnaOnboardingRequired checkCdnaOnboardingRequired,
      CheckCdnaAuthRequired checkCdnaAuthRequired,
      RefreshUserCredentials refreshUserCredentials) {
    return new CdnaInteractors(getCdnaOnboardingStatus, checkCdnaOnboardingRequired, checkCdnaAuthRequired, refreshUserCredentials);
  }
}
