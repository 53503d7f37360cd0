/*
 * Supplies GroupRelationshipStore objects, whatever the factory's name says. get() delegates to
 * newInstance(), which constructs a new store each call, and create() returns
 * GroupsCacheHolder.relationshipsCacheFactory rather than building a factory.
 */
package com.torletor.core.data.groups.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;
import app.groups.GroupsCacheHolder;

public final class GroupsRelationshipsCache_Factory implements Factory {
  @Override
  public GroupRelationshipStore get() {
    return newInstance();
  }

  public static GroupsRelationshipsCache_Factory create() {
    return GroupsCacheHolder.relationshipsCacheFactory;
  }

  public static GroupRelationshipStore newInstance() {
    return new GroupRelationshipStore();
  }
}
