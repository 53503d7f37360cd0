/*
 * Supplies GroupsRepository instances through Dagger's Factory. create() keeps a GroupRepository
 * Provider and a GroupRelationshipStore Provider, and get() resolves both and hands them to
 * newInstance(), which calls the repository constructor.
 */
package com.torletor.app.data.repository;

import app.data.repository.GroupsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import app.group.GroupRepository;

public final class GroupsRepository_Factory implements Factory<GroupsRepository> {
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider;

  /**
   * Private, so only create() builds it, storing both Providers unresolved and unchecked.
   */
  private GroupsRepository_Factory(Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider) {
    // A null Provider stored here fails only when get() calls it.
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
  }

  /**
   * Each call resolves both Provider values and returns a new GroupsRepository. The two parameter types
   * differ, so swapping them will not compile.
   */
  @Override
  public GroupsRepository get() {
    return newInstance(groupsApiServiceProvider.get(), groupsRelationshipsCacheProvider.get());
  }

  public static GroupsRepository_Factory create(Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider) {
    return new GroupsRepository_Factory(groupsApiServiceProvider, groupsRelationshipsCacheProvider);
  }

  /**
   * A static route for callers that already hold both values. No Provider is consulted, and each
   * call builds a new repository.
   */
  public static GroupsRepository newInstance(GroupRepository groupsApiService,
      GroupRelationshipStore groupsRelationshipsCache) {
    return new GroupsRepository(groupsApiService, groupsRelationshipsCache);
  }
}
