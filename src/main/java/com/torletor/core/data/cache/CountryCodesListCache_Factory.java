/*
 * Supplies CountryCodesListCache objects for Dagger injection. get() delegates to newInstance(),
 * which constructs a new cache each call, and create() returns the shared factory held in
 * CountryCodesListCacheHolder.INSTANCE.
 */
package com.torletor.core.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feed.cache.CountryCodesListCache;
import app.feed.cache.CountryCodesListCacheHolder;

public final class CountryCodesListCache_Factory implements Factory {
  @Override
  public CountryCodesListCache get() {
    return newInstance();
  }

  public static CountryCodesListCache_Factory create() {
    return CountryCodesListCacheHolder.INSTANCE;
  }

  public static CountryCodesListCache newInstance() {
    return new CountryCodesListCache();
  }
}
