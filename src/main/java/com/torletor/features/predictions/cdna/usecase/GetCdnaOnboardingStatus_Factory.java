package com.torletor.features.predictions.cdna.usecase;

import cdnausecases.GetCdnaOnboardingStatus;

import oe.d_2;

import app.session.SessionManager;

public final class GetCdnaOnboardingStatus_Factory implements d_2 {
  private final d_2 sessionManagerProvider;

  private GetCdnaOnboardingStatus_Factory(d_2 sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GetCdnaOnboardingStatus get() {
    // Builds a fresh GetCdnaOnboardingStatus per call. The cast fails here, not in create, if the
    // provider yields something other than SessionManager.
    return newInstance((SessionManager) sessionManagerProvider.get());
  }

  public static GetCdnaOnboardingStatus_Factory create(
      d_2 sessionManagerProvider) {
    return new GetCdnaOnboardingStatus_Factory(sessionManagerProvider);
  }

  public static GetCdnaOnboardingStatus newInstance(SessionManager sessionManager) {
    return new GetCdnaOnboardingStatus(sessionManager);
  }
}
