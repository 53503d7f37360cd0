package com.torletor.app.features.activesessions;

import activesessions.ActiveSessionsInteractors;
import oe.d_2;
import activesessions.domain.GetActiveSessions;
import activesessions.domain.RevokeActiveSession;
import activesessions.domain.RevokeAllActiveSessions;

/**
 * Bundles the three session use cases into one ActiveSessionsInteractors: list, revoke one, revoke
 * all. ActiveSessionsViewModel then takes them as a single constructor argument.
 */
public final class ActiveSessionsInteractors_Factory implements d_2<ActiveSessionsInteractors> {
  private final d_2<GetActiveSessions> getActiveSessionsProvider;

  private final d_2<RevokeActiveSession> revokeActiveSessionProvider;

  private final d_2<RevokeAllActiveSessions> revokeAllActiveSessionsProvider;

  private ActiveSessionsInteractors_Factory(
      d_2<GetActiveSessions> getActiveSessionsProvider,
      d_2<RevokeActiveSession> revokeActiveSessionProvider,
      d_2<RevokeAllActiveSessions> revokeAllActiveSessionsProvider) {
    this.getActiveSessionsProvider = getActiveSessionsProvider;
    this.revokeActiveSessionProvider = revokeActiveSessionProvider;
    this.revokeAllActiveSessionsProvider = revokeAllActiveSessionsProvider;
  }

  @Override
  public ActiveSessionsInteractors get() {
    // Providers are read in the order list, revoke one, revoke all, matching the constructor; each
    // call yields new interactors.
    return newInstance(getActiveSessionsProvider.get(), revokeActiveSessionProvider.get(), revokeAllActiveSessionsProvider.get());
  }

  public static ActiveSessionsInteractors_Factory create(
      d_2<GetActiveSessions> getActiveSessionsProvider,
      d_2<RevokeActiveSession> revokeActiveSessionProvider,
      d_2<RevokeAllActiveSessions> revokeAllActiveSessionsProvider) {
    return new ActiveSessionsInteractors_Factory(getActiveSessionsProvider, revokeActiveSessionProvider, revokeAllActiveSessionsProvider);
  }

  /**
   * For callers that already hold the three use cases.
   */
  public static ActiveSessionsInteractors newInstance(GetActiveSessions getActiveSessions,
      RevokeActiveSession revokeActiveSession, RevokeAllActiveSessions revokeAllActiveSessions) {
    return new ActiveSessionsInteractors(getActiveSessions, revokeActiveSession, revokeAllActiveSessions);
  }
}
