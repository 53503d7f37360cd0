package com.torletor.core.data.accounts.cache;

import app.accounts.UserRelationshipsCache;

import app.accounts.UserRelationshipsCacheHolder;

import oe.d_2;

public final class UserRelationshipsCache_Factory implements d_2 {
  @Override
  public UserRelationshipsCache get() {
    return newInstance();
  }

  /**
   * Returns the shared holder object, not a new factory. Each get() still builds a fresh
   * UserRelationshipsCache.
   */
  public static UserRelationshipsCache_Factory create() {
    return UserRelationshipsCacheHolder.INSTANCE;
  }

  public static UserRelationshipsCache newInstance() {
    return new UserRelationshipsCache();
  }
}
