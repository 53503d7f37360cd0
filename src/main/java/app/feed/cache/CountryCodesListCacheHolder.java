package app.feed.cache;

import com.torletor.core.data.cache.CountryCodesListCache_Factory;

/**
 * Holds the one factory instance that CountryCodesListCache_Factory.create() hands out.
 */
public final class CountryCodesListCacheHolder {
  public static final CountryCodesListCache_Factory INSTANCE = new CountryCodesListCache_Factory();
}
