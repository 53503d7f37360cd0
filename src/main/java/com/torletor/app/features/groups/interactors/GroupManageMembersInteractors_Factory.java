/*
 * Creates GroupManageMembersInteractors from RemoveModeratorRole, AssignModeratorRole,
 * BanGroupMember, LoadGroupWithMembers and GetGroupMembersNext. The five providers given to
 * create() are kept in final fields. Each get() resolves all five and passes them through
 * newInstance to the constructor, so nothing is cached and each call returns a distinct object.
 * GroupMembersInteractors_Factory takes the same five types in a different order, so argument
 * lists from one cannot be copied into the other.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupManageMembersInteractors;

import app.usecase.groups.GetGroupMembersNext;
import app.usecase.groups.LoadGroupWithMembers;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.RemoveModeratorRole;

import javax.inject.Provider;

public final class GroupManageMembersInteractors_Factory implements Provider<GroupManageMembersInteractors> {
  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;
  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;
  private final Provider<BanGroupMember> banGroupMemberProvider;
  private final Provider<LoadGroupWithMembers> loadGroupWithMembersProvider;
  private final Provider<GetGroupMembersNext> getGroupMembersNextProvider;

  @Override
  public GroupManageMembersInteractors get() {
    // Resolution happens on every get(), in the order listed. For three consecutive get() calls,
    // each provider is asked three times, fifteen calls in all, and three separate objects result.
    return newInstance(
        removeModeratorRoleProvider.get(),
        assignModeratorRoleProvider.get(),
        banGroupMemberProvider.get(),
        loadGroupWithMembersProvider.get(),
        getGroupMembersNextProvider.get()
    );
  }

  /**
   * Only create() reaches this private constructor. It stores the providers as given, with no null
   * check, so a null provider shows up as a NullPointerException on the first get().
   */
  private GroupManageMembersInteractors_Factory(Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                               Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                               Provider<BanGroupMember> banGroupMemberProvider,
                                               Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                               Provider<GetGroupMembersNext> getGroupMembersNextProvider) {
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
    this.getGroupMembersNextProvider = getGroupMembersNextProvider;
  }

  public static GroupManageMembersInteractors_Factory create(
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
      Provider<GetGroupMembersNext> getGroupMembersNextProvider) {
    return new GroupManageMembersInteractors_Factory(
        removeModeratorRoleProvider,
        assignModeratorRoleProvider,
        banGroupMemberProvider,
        loadGroupWithMembersProvider,
        getGroupMembersNextProvider
    );
  }

  /**
   * Direct path for code that already holds the five dependencies. They go to the constructor in
   * the same role-first order as the fields: remove, assign, ban, load, next.
   */
  public static GroupManageMembersInteractors newInstance(RemoveModeratorRole removeModeratorRole,
                                                          AssignModeratorRole assignModeratorRole,
                                                          BanGroupMember banGroupMember,
                                                          LoadGroupWithMembers loadGroupWithMembers,
                                                          GetGroupMembersNext getGroupMembersNext) {
    return new GroupManageMembersInteractors(
        removeModeratorRole,
        assignModeratorRole,
        banGroupMember,
        loadGroupWithMembers,
        getGroupMembersNext
    );
  }
}
