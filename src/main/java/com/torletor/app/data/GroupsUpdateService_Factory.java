/*
 * Builds GroupsUpdateService objects whose only dependency is a CoroutineScope. create() keeps the
 * scope provider, and each get() asks it for a scope and passes that to newInstance(), which
 * constructs a new service. The factory itself creates no scope and caches no service.
 */
package com.torletor.app.data;

import app.data.GroupsUpdateService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsUpdateService_Factory implements Factory<GroupsUpdateService> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private GroupsUpdateService_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public GroupsUpdateService get() {
    return newInstance(externalScopeProvider.get());
  }

  public static GroupsUpdateService_Factory create(
      Provider<CoroutineScope> externalScopeProvider) {
    return new GroupsUpdateService_Factory(externalScopeProvider);
  }

  public static GroupsUpdateService newInstance(CoroutineScope externalScope) {
    return new GroupsUpdateService(externalScope);
  }
}
