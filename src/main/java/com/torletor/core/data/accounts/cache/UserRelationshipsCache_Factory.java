/*
 * Supplies UserRelationshipsCache objects for Dagger injection. get() and newInstance() each
 * construct a new cache with no arguments, while create() returns the shared factory held in
 * UserRelationshipsCacheHolder.INSTANCE instead of making a new one.
 */
package com.torletor.core.data.accounts.cache;

import relationships.UserRelationshipsCache;

import app.accounts.UserRelationshipsCacheHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRelationshipsCache_Factory implements Factory {
  @Override
  public UserRelationshipsCache get() {
    return newInstance();
  }

  public static UserRelationshipsCache_Factory create() {
    return UserRelationshipsCacheHolder.INSTANCE;
  }

  public static UserRelationshipsCache newInstance() {
    return new UserRelationshipsCache();
  }
}
