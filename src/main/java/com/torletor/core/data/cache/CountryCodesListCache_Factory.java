package com.torletor.core.data.cache;

import oe.d_2;

import app.feed.cache.CountryCodesListCache;
import app.feed.cache.CountryCodesListCacheHolder;

public final class CountryCodesListCache_Factory implements d_2 {
  @Override
  public CountryCodesListCache get() {
    return newInstance();
  }

  /**
   * Returns the shared holder object, not a new factory. Each get() still builds a fresh
   * CountryCodesListCache.
   */
  public static CountryCodesListCache_Factory create() {
    return CountryCodesListCacheHolder.INSTANCE;
  }

  public static CountryCodesListCache newInstance() {
    return new CountryCodesListCache();
  }
}
