package com.torletor.app.features.tv.interactors;

import app.usecase.groups.UpdateGroupCache;

import oe.d_2;

import app.livetv.LiveTvInteractors;

/**
 * Creates a new LiveTvInteractors on every get() and asks the UpdateGroupCache provider each time.
 * No instance is kept here.
 */
public final class LiveTVInteractors_Factory implements d_2<LiveTvInteractors> {
  private final d_2<UpdateGroupCache> updateGroupCacheProvider;

  private LiveTVInteractors_Factory(d_2<UpdateGroupCache> updateGroupCacheProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public LiveTvInteractors get() {
    return newInstance(updateGroupCacheProvider.get());
  }

  public static LiveTVInteractors_Factory create(
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    return new LiveTVInteractors_Factory(updateGroupCacheProvider);
  }

  public static LiveTvInteractors newInstance(UpdateGroupCache updateGroupCache) {
    return new LiveTvInteractors(updateGroupCache);
  }
}
