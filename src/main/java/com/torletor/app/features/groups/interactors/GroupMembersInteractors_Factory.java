/*
 * Constructs GroupMembersInteractors from LoadGroupWithMembers, GetGroupMembersNext,
 * RemoveModeratorRole, AssignModeratorRole and BanGroupMember. create() wraps five providers in a
 * new factory. get() later resolves them and hands the values to newInstance, so dependencies are
 * looked up only when an instance is requested, and each request yields a new one. The loading
 * types come first here, while GroupManageMembersInteractors_Factory puts the role actions first.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupMembersInteractors;

import app.usecase.groups.GetGroupMembersNext;
import app.usecase.groups.LoadGroupWithMembers;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.RemoveModeratorRole;

import javax.inject.Provider;

public final class GroupMembersInteractors_Factory implements Provider<GroupMembersInteractors> {
  /**
   * The five fields are final and assigned only in the constructor, so the providers a factory
   * uses cannot change after create() returns.
   */
  private final Provider<LoadGroupWithMembers> loadGroupWithMembersProvider;
  private final Provider<GetGroupMembersNext> getGroupMembersNextProvider;
  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;
  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;
  private final Provider<BanGroupMember> banGroupMemberProvider;

  @Override
  public GroupMembersInteractors get() {
    // Java evaluates these arguments left to right: the LoadGroupWithMembers provider is called
    // first and BanGroupMember's last. An exception from any of them stops the remaining calls and
    // the construction.
    return newInstance(
        loadGroupWithMembersProvider.get(),
        getGroupMembersNextProvider.get(),
        removeModeratorRoleProvider.get(),
        assignModeratorRoleProvider.get(),
        banGroupMemberProvider.get()
    );
  }

  private GroupMembersInteractors_Factory(Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                             Provider<GetGroupMembersNext> getGroupMembersNextProvider,
                                             Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                             Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                             Provider<BanGroupMember> banGroupMemberProvider) {
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
    this.getGroupMembersNextProvider = getGroupMembersNextProvider;
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
  }

  /**
   * The only public way to obtain this factory. It forwards the providers unchanged, in the same
   * load, next, remove, assign, ban order that get() and newInstance use.
   */
  public static GroupMembersInteractors_Factory create(Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                                                       Provider<GetGroupMembersNext> getGroupMembersNextProvider,
                                                                       Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                                                       Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                                                       Provider<BanGroupMember> banGroupMemberProvider) {
    return new GroupMembersInteractors_Factory(
        loadGroupWithMembersProvider,
        getGroupMembersNextProvider,
        removeModeratorRoleProvider,
        assignModeratorRoleProvider,
        banGroupMemberProvider
    );
  }

  /**
   * Skips the providers entirely when the caller already holds the five objects, and passes them
   * to the constructor in the order received.
   */
  public static GroupMembersInteractors newInstance(LoadGroupWithMembers loadGroupWithMembers,
                                                    GetGroupMembersNext getGroupMembersNext,
                                                    RemoveModeratorRole removeModeratorRole,
                                                    AssignModeratorRole assignModeratorRole,
                                                    BanGroupMember banGroupMember) {
    return new GroupMembersInteractors(
        loadGroupWithMembers,
        getGroupMembersNext,
        removeModeratorRole,
        assignModeratorRole,
        banGroupMember
    );
  }
}
