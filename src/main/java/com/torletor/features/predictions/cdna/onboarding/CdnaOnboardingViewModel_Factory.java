/*
 * Builds CdnaOnboardingViewModel from eight inputs, the most of any factory here: saved state, a
 * SessionManager, a CdnaConfig, a CdnaInteractors, a CdnaAuthManager, a CdnaUsernameManager, a
 * CDNAEnvironment and a Moshi instance. create stores eight providers, and get reads each one and
 * forwards the values to newInstance, which calls the constructor. Every get call yields a new
 * view model.
 */
package com.torletor.features.predictions.cdna.onboarding;

import app.session.SessionManager;

import com.torletor.features.predictions.cdna.common.CdnaConfig;
import com.torletor.features.predictions.cdna.common.CdnaUsernameManager;

import app.cdna.onboarding.CdnaOnboardingViewModel;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment;

import app.cdna.CdnaInteractors;

import app.predictions.cdna.CdnaAuthManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CdnaOnboardingViewModel_Factory implements Factory<CdnaOnboardingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * CdnaUsernameManager_Factory builds a username manager around a SessionManager, so when that
   * factory feeds this one the view model receives a SessionManager both directly and inside the
   * username manager.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CdnaConfig> cdnaConfigProvider;

  private final Provider<CdnaInteractors> interactorsProvider;

  private final Provider<CdnaAuthManager> cdnaAuthManagerProvider;

  private final Provider<CdnaUsernameManager> cdnaUsernameManagerProvider;

  /**
   * CdnaConfig_Factory likewise builds a CdnaConfig from a CDNAEnvironment, so the environment can
   * reach the view model both here and through the config.
   */
  private final Provider<CDNAEnvironment> environmentProvider;

  private final Provider<Moshi> moshiProvider;

  private CdnaOnboardingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<CdnaConfig> cdnaConfigProvider,
      Provider<CdnaInteractors> interactorsProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider,
      Provider<CDNAEnvironment> environmentProvider, Provider<Moshi> moshiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cdnaConfigProvider = cdnaConfigProvider;
    this.interactorsProvider = interactorsProvider;
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.cdnaUsernameManagerProvider = cdnaUsernameManagerProvider;
    this.environmentProvider = environmentProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CdnaOnboardingViewModel get() {
    // All eight providers are read in one argument list, left to right in parameter order; if any
    // provider throws, the constructor is never reached and no view model is created.
    return newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), cdnaConfigProvider.get(), interactorsProvider.get(), cdnaAuthManagerProvider.get(), cdnaUsernameManagerProvider.get(), environmentProvider.get(), moshiProvider.get());
  }

  public static CdnaOnboardingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CdnaConfig> cdnaConfigProvider, Provider<CdnaInteractors> interactorsProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider,
      Provider<CDNAEnvironment> environmentProvider, Provider<Moshi> moshiProvider) {
    return new CdnaOnboardingViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, cdnaConfigProvider, interactorsProvider, cdnaAuthManagerProvider, cdnaUsernameManagerProvider, environmentProvider, moshiProvider);
  }

  public static CdnaOnboardingViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, CdnaConfig cdnaConfig, CdnaInteractors interactors,
      CdnaAuthManager cdnaAuthManager, CdnaUsernameManager cdnaUsernameManager,
      CDNAEnvironment environment, Moshi moshi) {
    return new CdnaOnboardingViewModel(savedStateHandle, sessionManager, cdnaConfig, interactors, cdnaAuthManager, cdnaUsernameManager, environment, moshi);
  }
}
