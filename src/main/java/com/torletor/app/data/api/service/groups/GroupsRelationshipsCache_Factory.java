/*
 * Supplies GroupsRelationshipsCache objects through the Dagger Factory interface; the cache needs
 * no arguments, create() always returns the shared factory held by InstanceHolder, and each get()
 * goes through newInstance to construct a separate cache.
 */
package com.torletor.app.data.api.service.groups;

import dagger.internal.Factory;
import javax.inject.Provider;

import groups.GroupsRelationshipsCache;

public final class GroupsRelationshipsCache_Factory implements Factory<GroupsRelationshipsCache> {
  @Override
  public GroupsRelationshipsCache get() {
    return newInstance();
  }

  public static GroupsRelationshipsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupsRelationshipsCache newInstance() {
    return new GroupsRelationshipsCache();
  }

  // Holds the shared factory instance, created on first access.
  public abstract static class InstanceHolder {
    static final GroupsRelationshipsCache_Factory INSTANCE = new GroupsRelationshipsCache_Factory();
  }
}
