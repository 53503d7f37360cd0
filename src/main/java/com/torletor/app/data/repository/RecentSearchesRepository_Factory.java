package com.torletor.app.data.repository;

import app.preferences.PreferencesManager;

import app.data.repository.RecentSearchesRepository;

import app.session.SessionManager;

import com.squareup.moshi.Moshi;

import gg.z_2;

import oe.d_2;

/**
 * Combines preferences, session, Moshi and an external scope. The four d_2 references are held
 * unresolved until get().
 */
public final class RecentSearchesRepository_Factory implements d_2<RecentSearchesRepository> {
  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<Moshi> moshiProvider;

  private final d_2<z_2> externalScopeProvider;

  private RecentSearchesRepository_Factory(d_2<PreferencesManager> preferencesManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<Moshi> moshiProvider,
      d_2<z_2> externalScopeProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moshiProvider = moshiProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Each call resolves the four d_2 values in parameter order and returns a new
   * RecentSearchesRepository. The parameter types are all distinct, so a reorder fails to compile.
   */
  @Override
  public RecentSearchesRepository get() {
    return newInstance(preferencesManagerProvider.get(), sessionManagerProvider.get(), moshiProvider.get(), externalScopeProvider.get());
  }

  public static RecentSearchesRepository_Factory create(
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<SessionManager> sessionManagerProvider, d_2<Moshi> moshiProvider,
      d_2<z_2> externalScopeProvider) {
    return new RecentSearchesRepository_Factory(preferencesManagerProvider, sessionManagerProvider, moshiProvider, externalScopeProvider);
  }

  public static RecentSearchesRepository newInstance(PreferencesManager preferencesManager,
      SessionManager sessionManager, Moshi moshi, z_2 externalScope) {
    return new RecentSearchesRepository(preferencesManager, sessionManager, moshi, externalScope);
  }
}
