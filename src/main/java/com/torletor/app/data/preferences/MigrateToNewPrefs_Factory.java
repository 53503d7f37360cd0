/*
 * Supplies MigrateToNewPrefs objects built from an Android Context, an ApplicationScope and a
 * TruthAppAuthStateManager. create() stores one provider per dependency; get() reads all three in
 * constructor order and hands them to newInstance, which calls the constructor. The factory keeps
 * no instance, so each get() gives a separate object.
 */
package com.torletor.app.data.preferences;

import android.content.Context;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import javax.inject.Provider;

import scope.ApplicationScope;

public final class MigrateToNewPrefs_Factory implements Provider<MigrateToNewPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationScope> externalScopeProvider;

  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  private MigrateToNewPrefs_Factory(Provider<Context> contextProvider,
      Provider<ApplicationScope> externalScopeProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
  }

  @Override
  public MigrateToNewPrefs get() {
    // Each provider is read once per call, so building this object also asks the startup package's
    // TruthAppAuthStateManager provider for a manager.
    return newInstance(contextProvider.get(), externalScopeProvider.get(), truthAppAuthStateManagerProvider.get());
  }

  public static MigrateToNewPrefs_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationScope> externalScopeProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider) {
    return new MigrateToNewPrefs_Factory(contextProvider, externalScopeProvider, truthAppAuthStateManagerProvider);
  }

  public static MigrateToNewPrefs newInstance(Context context, ApplicationScope externalScope,
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new MigrateToNewPrefs(context, externalScope, truthAppAuthStateManager);
  }
}
