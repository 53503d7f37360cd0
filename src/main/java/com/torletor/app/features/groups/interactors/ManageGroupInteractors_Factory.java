/*
 * Builds a ManageGroupInteractors from a GetGroupPendingMembers and an UpdateGroup. create stores
 * a provider for each. Every get fetches both values, casts them and hands them to newInstance,
 * which constructs a new ManageGroupInteractors.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.ManageGroupInteractors;

import app.usecase.groups.GetGroupPendingMembers;
import app.usecase.groups.UpdateGroup;

import javax.inject.Provider;

public final class ManageGroupInteractors_Factory implements Provider {
  private final Provider getGroupPendingMembersProvider;

  private final Provider updateGroupProvider;

  private ManageGroupInteractors_Factory(
      Provider getGroupPendingMembersProvider,
      Provider updateGroupProvider) {
    this.getGroupPendingMembersProvider = getGroupPendingMembersProvider;
    this.updateGroupProvider = updateGroupProvider;
  }

  @Override
  public ManageGroupInteractors get() {
    // The pending-members provider is queried before the update provider. If the first one throws,
    // the second is never called.
    return newInstance((GetGroupPendingMembers) getGroupPendingMembersProvider.get(), (UpdateGroup) updateGroupProvider.get());
  }

  public static ManageGroupInteractors_Factory create(
      Provider getGroupPendingMembersProvider,
      Provider updateGroupProvider) {
    return new ManageGroupInteractors_Factory(getGroupPendingMembersProvider,updateGroupProvider);
  }

  public static ManageGroupInteractors newInstance(
      GetGroupPendingMembers getGroupPendingMembers, UpdateGroup updateGroup) {
    return new ManageGroupInteractors(getGroupPendingMembers,updateGroup);
  }
}
