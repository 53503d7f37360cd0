/*
 * Supplies CountryCodesListCache objects that take no constructor arguments; create() returns the
 * single factory held in InstanceHolder, and each get() call builds a fresh cache through
 * newInstance().
 */
package com.torletor.app.data;

import appdata.CountryCodesListCache;

import di.Provider;

public final class CountryCodesListCache_Factory implements Provider<CountryCodesListCache> {
  @Override
  public CountryCodesListCache get() {
    return newInstance();
  }

  public static CountryCodesListCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodesListCache newInstance() {
    return new CountryCodesListCache();
  }

  // Holds the shared factory instance, created on first access.
  public abstract static class InstanceHolder {
    static final CountryCodesListCache_Factory INSTANCE = new CountryCodesListCache_Factory();
  }
}
