/*
 * Supplies UserRelationshipsCache objects, which take no constructor arguments, through the Dagger
 * Factory interface; create() returns the one shared factory from InstanceHolder, and get()
 * delegates to newInstance, so every call yields a new cache.
 */
package com.torletor.app.data.api.service.accounts;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRelationshipsCache_Factory implements Factory<UserRelationshipsCache> {
  @Override
  public UserRelationshipsCache get() {
    return newInstance();
  }

  public static UserRelationshipsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRelationshipsCache newInstance() {
    return new UserRelationshipsCache();
  }

  // Holds the shared factory instance, created on first access.
  public abstract static class InstanceHolder {
    static final UserRelationshipsCache_Factory INSTANCE = new UserRelationshipsCache_Factory();
  }
}
