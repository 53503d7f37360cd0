package com.torletor.app.common.components.infobar;

import di.Provider;

import infobar.InfoBarManager;

import scope.ApplicationScope;

/**
 * Each get() builds a new InfoBarManager and looks up the scope at that moment; this class keeps
 * no instance of its own.
 */
public final class InfoBarManager_Factory implements Provider<InfoBarManager> {
  private final Provider<ApplicationScope> externalScopeProvider;

  private InfoBarManager_Factory(Provider<ApplicationScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public InfoBarManager get() {
    return newInstance(externalScopeProvider.get());
  }

  public static InfoBarManager_Factory create(
      Provider<ApplicationScope> externalScopeProvider) {
    return new InfoBarManager_Factory(externalScopeProvider);
  }

  public static InfoBarManager newInstance(ApplicationScope externalScope) {
    return new InfoBarManager(externalScope);
  }
}
