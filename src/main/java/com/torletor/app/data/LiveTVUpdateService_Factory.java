/*
 * Produces GroupsEventHolder objects, not a type by the factory's own name, each given a
 * CoroutineScope. create() stores the scope provider, and get() fetches a scope and calls
 * newInstance(), which constructs a new holder. The factory keeps no holder between calls.
 */
package com.torletor.app.data;

import app.data.GroupsEventHolder;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTVUpdateService_Factory implements Factory<GroupsEventHolder> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private LiveTVUpdateService_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public GroupsEventHolder get() {
    return newInstance(externalScopeProvider.get());
  }

  public static LiveTVUpdateService_Factory create(
      Provider<CoroutineScope> externalScopeProvider) {
    return new LiveTVUpdateService_Factory(externalScopeProvider);
  }

  public static GroupsEventHolder newInstance(CoroutineScope externalScope) {
    return new GroupsEventHolder(externalScope);
  }
}
