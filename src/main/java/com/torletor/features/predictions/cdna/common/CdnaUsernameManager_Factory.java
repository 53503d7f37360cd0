/*
 * Produces a CdnaUsernameManager whose only dependency is a SessionManager; create captures the
 * SessionManager provider, and each get asks it for an instance and constructs a new manager
 * around it.
 */
package com.torletor.features.predictions.cdna.common;

import app.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CdnaUsernameManager_Factory implements Factory<CdnaUsernameManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private CdnaUsernameManager_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CdnaUsernameManager get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static CdnaUsernameManager_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new CdnaUsernameManager_Factory(sessionManagerProvider);
  }

  /**
   * Skips providers entirely; the caller supplies the SessionManager to wrap.
   */
  public static CdnaUsernameManager newInstance(SessionManager sessionManager) {
    return new CdnaUsernameManager(sessionManager);
  }
}
