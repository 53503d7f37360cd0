/*
 * Builds InfoBarManager objects for the dependency graph: the factory keeps a Provider for the
 * coroutine scope, and each get() asks that provider for a scope and hands it to newInstance,
 * which calls the constructor.
 */
package com.torletor.app.common.components.infobar;

import javax.inject.Provider;

import infobar.InfoBarManager;

import kotlinx.coroutines.CoroutineScope;

public final class InfoBarManager_Factory implements Provider<InfoBarManager> {
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Private, so callers obtain a factory only through create().
   */
  private InfoBarManager_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public InfoBarManager get() {
    return newInstance(externalScopeProvider.get());
  }

  public static InfoBarManager_Factory create(
      Provider<CoroutineScope> externalScopeProvider) {
    return new InfoBarManager_Factory(externalScopeProvider);
  }

  public static InfoBarManager newInstance(CoroutineScope externalScope) {
    return new InfoBarManager(externalScope);
  }
}
