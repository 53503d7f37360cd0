package com.torletor.app.data.repository;

import app.preferences.PreferencesManager;

import app.data.repository.RecentSearchesRepository;

import app.session.SessionManager;

import com.squareup.moshi.Moshi;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Combines preferences, session, Moshi and an external scope. The four Provider references are held
 * unresolved until get().
 */
public final class RecentSearchesRepository_Factory implements Factory<RecentSearchesRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private RecentSearchesRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Moshi> moshiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moshiProvider = moshiProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Each call resolves the four Provider values in parameter order and returns a new
   * RecentSearchesRepository. The parameter types are all distinct, so a reorder fails to compile.
   */
  @Override
  public RecentSearchesRepository get() {
    return newInstance(preferencesManagerProvider.get(), sessionManagerProvider.get(), moshiProvider.get(), externalScopeProvider.get());
  }

  public static RecentSearchesRepository_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Moshi> moshiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new RecentSearchesRepository_Factory(preferencesManagerProvider, sessionManagerProvider, moshiProvider, externalScopeProvider);
  }

  public static RecentSearchesRepository newInstance(PreferencesManager preferencesManager,
      SessionManager sessionManager, Moshi moshi, CoroutineScope externalScope) {
    return new RecentSearchesRepository(preferencesManager, sessionManager, moshi, externalScope);
  }
}
