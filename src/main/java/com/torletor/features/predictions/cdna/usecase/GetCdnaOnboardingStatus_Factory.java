/*
 * Supplies GetCdnaOnboardingStatus from a SessionManager provider. It resolves that provider again
 * on each get() call and builds a new object through newInstance.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.cdna.GetCdnaOnboardingStatus;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.session.SessionManager;

public final class GetCdnaOnboardingStatus_Factory implements Factory<GetCdnaOnboardingStatus> {
  private final Provider sessionManagerProvider;

  private GetCdnaOnboardingStatus_Factory(Provider sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetCdnaOnboardingStatus get() {
    // Cast to SessionManager; a value of another type throws ClassCastException before anything is
    // constructed.
    return newInstance((SessionManager) sessionManagerProvider.get());
  }

  public static GetCdnaOnboardingStatus_Factory create(
      Provider sessionManagerProvider) {
    return new GetCdnaOnboardingStatus_Factory(sessionManagerProvider);
  }

  public static GetCdnaOnboardingStatus newInstance(SessionManager sessionManager) {
    return new GetCdnaOnboardingStatus(sessionManager);
  }
}
