/*
 * Supplies GroupCache objects, which need no dependencies; create always returns the one shared
 * factory held in InstanceHolder, yet each get still builds a new GroupCache.
 */
package com.torletor.app.data.api.service.groups;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.group.GroupCache;

public final class CurrentGroupsCache_Factory implements Factory<GroupCache> {
  @Override
  public GroupCache get() {
    return newInstance();
  }

  public static CurrentGroupsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupCache newInstance() {
    return new GroupCache();
  }

  /**
   * The JVM loads this holder class on the first create call, so INSTANCE is made once and only
   * when first needed.
   */
  public abstract static class InstanceHolder {
    static final CurrentGroupsCache_Factory INSTANCE = new CurrentGroupsCache_Factory();
  }
}
