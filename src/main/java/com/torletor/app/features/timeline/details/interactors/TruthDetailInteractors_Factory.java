/*
 * Makes a new TruthDetailInteractors on each get() from whatever UpdateGroupCache
 * updateGroupCacheProvider returns at that moment. create only records that provider behind the
 * private constructor. newInstance builds one directly from an UpdateGroupCache the caller already
 * has.
 */
package com.torletor.app.features.timeline.details.interactors;

import app.truth.detail.TruthDetailInteractors;

import app.usecase.groups.UpdateGroupCache;

import oe.d_2;

public final class TruthDetailInteractors_Factory implements d_2<TruthDetailInteractors> {
  private final d_2<UpdateGroupCache> updateGroupCacheProvider;

  @Override
  public TruthDetailInteractors get() {
    return newInstance(updateGroupCacheProvider.get());
  }

  private TruthDetailInteractors_Factory(d_2<UpdateGroupCache> updateGroupCacheProvider) {
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  public static TruthDetailInteractors_Factory create(
      d_2<UpdateGroupCache> updateGroupCacheProvider) {
    return new TruthDetailInteractors_Factory(updateGroupCacheProvider);
  }

  public static TruthDetailInteractors newInstance(UpdateGroupCache updateGroupCache) {
    return new TruthDetailInteractors(updateGroupCache);
  }
}
