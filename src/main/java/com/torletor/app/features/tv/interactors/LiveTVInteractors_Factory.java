/*
 * Supplies LiveTVInteractors to a Dagger graph from a single UpdateGroupCache provider. The
 * private constructor makes create() the only way to obtain the factory.
 */
package com.torletor.app.features.tv.interactors;

import app.usecase.groups.UpdateGroupCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.livetv.LiveTVInteractors;

/**
 * Creates a new LiveTVInteractors on every get() and asks the UpdateGroupCache provider each time.
 * No instance is kept here.
 */
public final class LiveTVInteractors_Factory implements Factory<LiveTVInteractors> {
  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private LiveTVInteractors_Factory(Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public LiveTVInteractors get() {
    return newInstance(updateGroupCacheProvider.get());
  }

  public static LiveTVInteractors_Factory create(
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new LiveTVInteractors_Factory(updateGroupCacheProvider);
  }

  /**
   * Skips the provider and wraps the given UpdateGroupCache directly, for callers that already
   * hold one.
   */
  public static LiveTVInteractors newInstance(UpdateGroupCache updateGroupCache) {
    return new LiveTVInteractors(updateGroupCache);
  }
}
