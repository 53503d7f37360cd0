/*
 * A Provider that builds a new InfoBarManager on each get, pulling its CoroutineScope from the
 * wrapped provider at that moment.
 */
package com.torletor.core.ui.infobar;

import infobar.InfoBarManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InfoBarManager_Factory implements Provider {
  private final Provider externalScopeProvider;

  private InfoBarManager_Factory(Provider externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public InfoBarManager get() {
    // The provider's value is cast to CoroutineScope, so a provider that yields another type fails
    // here with ClassCastException.
    return newInstance((CoroutineScope) externalScopeProvider.get());
  }

  public static InfoBarManager_Factory create(Provider externalScopeProvider) {
    return new InfoBarManager_Factory(externalScopeProvider);
  }

  public static InfoBarManager newInstance(CoroutineScope externalScope) {
    return new InfoBarManager(externalScope);
  }
}
