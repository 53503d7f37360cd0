/*
 * Builds ActiveSessionsInteractors, which groups a GetActiveSessions, a RevokeActiveSession and a
 * RevokeAllActiveSessions instance. Each get() asks the three providers in that order and passes
 * their values unchanged to newInstance, which calls the constructor in the same order. Because
 * the constructor is private, create() is how the factory is made. newInstance serves callers that
 * already hold the three use cases. ActiveSessionsViewModel_Factory takes a provider of this
 * bundle type as one of its dependencies.
 */
package com.torletor.app.features.activesessions;

import activesessions.ActiveSessionsInteractors;
import dagger.internal.Factory;

import javax.inject.Provider;
import activesessions.domain.GetActiveSessions;
import activesessions.domain.RevokeActiveSession;
import activesessions.domain.RevokeAllActiveSessions;

public final class ActiveSessionsInteractors_Factory implements Factory<ActiveSessionsInteractors> {
  private final Provider<GetActiveSessions> getActiveSessionsProvider;

  private final Provider<RevokeActiveSession> revokeActiveSessionProvider;

  private final Provider<RevokeAllActiveSessions> revokeAllActiveSessionsProvider;

  private ActiveSessionsInteractors_Factory(
      Provider<GetActiveSessions> getActiveSessionsProvider,
      Provider<RevokeActiveSession> revokeActiveSessionProvider,
      Provider<RevokeAllActiveSessions> revokeAllActiveSessionsProvider) {
    this.getActiveSessionsProvider = getActiveSessionsProvider;
    this.revokeActiveSessionProvider = revokeActiveSessionProvider;
    this.revokeAllActiveSessionsProvider = revokeAllActiveSessionsProvider;
  }

  @Override
  public ActiveSessionsInteractors get() {
    // No instance is cached, so two calls give two distinct bundles even when the three providers
    // return the same use cases.
    return newInstance(getActiveSessionsProvider.get(), revokeActiveSessionProvider.get(), revokeAllActiveSessionsProvider.get());
  }

  public static ActiveSessionsInteractors_Factory create(
      Provider<GetActiveSessions> getActiveSessionsProvider,
      Provider<RevokeActiveSession> revokeActiveSessionProvider,
      Provider<RevokeAllActiveSessions> revokeAllActiveSessionsProvider) {
    return new ActiveSessionsInteractors_Factory(getActiveSessionsProvider, revokeActiveSessionProvider, revokeAllActiveSessionsProvider);
  }

  public static ActiveSessionsInteractors newInstance(GetActiveSessions getActiveSessions,
      RevokeActiveSession revokeActiveSession, RevokeAllActiveSessions revokeAllActiveSessions) {
    return new ActiveSessionsInteractors(getActiveSessions, revokeActiveSession, revokeAllActiveSessions);
  }
}
