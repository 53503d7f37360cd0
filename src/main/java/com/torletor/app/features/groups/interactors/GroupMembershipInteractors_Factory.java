/*
 * Supplies GroupMembershipInteractors assembled from GetGroup, GetGroupRelationships, CreateGroup
 * and UpdateGroup. create() stores the four providers without resolving any of them. get()
 * resolves them and passes the results to newInstance, which invokes the constructor. Each get()
 * therefore returns a new object built from whatever the providers hand back at that moment.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupMembershipInteractors;

import app.usecase.groups.GetGroup;
import app.usecase.groups.CreateGroup;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroup;

import javax.inject.Provider;

public final class GroupMembershipInteractors_Factory implements Provider<GroupMembershipInteractors> {
  private final Provider<GetGroup> getGroupProvider;
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;
  private final Provider<CreateGroup> createGroupProvider;
  private final Provider<UpdateGroup> updateGroupProvider;

  @Override
  public GroupMembershipInteractors get() {
    // Four provider calls per get(), in the order GetGroup, GetGroupRelationships, CreateGroup,
    // UpdateGroup. Two get() calls therefore make eight provider calls and yield two distinct
    // objects.
    return newInstance(
        getGroupProvider.get(),
        getGroupRelationshipsProvider.get(),
        createGroupProvider.get(),
        updateGroupProvider.get()
    );
  }

  private GroupMembershipInteractors_Factory(Provider<GetGroup> getGroupProvider,
                                            Provider<GetGroupRelationships> getGroupRelationshipsProvider,
                                            Provider<CreateGroup> createGroupProvider,
                                            Provider<UpdateGroup> updateGroupProvider) {
    this.getGroupProvider = getGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.createGroupProvider = createGroupProvider;
    this.updateGroupProvider = updateGroupProvider;
  }

  public static GroupMembershipInteractors_Factory create(Provider<GetGroup> getGroupProvider,
                                                          Provider<GetGroupRelationships> getGroupRelationshipsProvider,
                                                          Provider<CreateGroup> createGroupProvider,
                                                          Provider<UpdateGroup> updateGroupProvider) {
    return new GroupMembershipInteractors_Factory(
        getGroupProvider,
        getGroupRelationshipsProvider,
        createGroupProvider,
        updateGroupProvider
    );
  }

  /**
   * Builds an instance from dependencies the caller already has, with no provider lookups. They
   * reach the constructor in parameter order.
   */
  public static GroupMembershipInteractors newInstance(GetGroup getGroup,
                                                       GetGroupRelationships getGroupRelationships,
                                                       CreateGroup createGroup,
                                                       UpdateGroup updateGroup) {
    return new GroupMembershipInteractors(
        getGroup,
        getGroupRelationships,
        createGroup,
        updateGroup
    );
  }
}
