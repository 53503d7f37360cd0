/*
 * Produces GroupManageBottomSheetInteractors from a GetGroupsStream plus RemoveModeratorRole,
 * AssignModeratorRole, BanGroupMember and LoadGroupWithMembers. create() captures five providers.
 * get() resolves each of them once per call and routes the results through newInstance into the
 * constructor, yielding a new object every time. The factory holds no state besides the five final
 * provider fields.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupManageBottomSheetInteractors;

import app.usecase.groups.GetGroupsStream;
import app.usecase.groups.LoadGroupWithMembers;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.RemoveModeratorRole;

import javax.inject.Provider;

public final class GroupManageBottomSheetInteractors_Factory implements Provider<GroupManageBottomSheetInteractors> {
  /**
   * Holds a Provider<GetGroupsStream>, not a LoadGroupWithMembers provider. The
   * LoadGroupWithMembers dependency comes from the last field, and the two must not be swapped
   * when editing the argument lists.
   */
  private final Provider<GetGroupsStream> loadGroupWithMembersCacheProvider;
  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;
  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;
  private final Provider<BanGroupMember> banGroupMemberProvider;
  private final Provider<LoadGroupWithMembers> loadGroupWithMembersProvider;

  @Override
  public GroupManageBottomSheetInteractors get() {
    // Five provider calls per get(), left to right, with GetGroupsStream first and
    // LoadGroupWithMembers last. If BanGroupMember's provider throws, the LoadGroupWithMembers
    // provider is never reached and no object is created.
    return newInstance(loadGroupWithMembersCacheProvider.get(),
        removeModeratorRoleProvider.get(),
        assignModeratorRoleProvider.get(),
        banGroupMemberProvider.get(),
        loadGroupWithMembersProvider.get()
    );
  }

  private GroupManageBottomSheetInteractors_Factory(
      Provider<GetGroupsStream> loadGroupWithMembersCacheProvider,
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<LoadGroupWithMembers> loadGroupWithMembersProvider
  ) {
    this.loadGroupWithMembersCacheProvider = loadGroupWithMembersCacheProvider;
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
  }

  public static GroupManageBottomSheetInteractors_Factory create(
      Provider<GetGroupsStream> loadGroupWithMembersCacheProvider,
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<LoadGroupWithMembers> loadGroupWithMembersProvider
  ) {
    return new GroupManageBottomSheetInteractors_Factory(
        loadGroupWithMembersCacheProvider,
        removeModeratorRoleProvider,
        assignModeratorRoleProvider,
        banGroupMemberProvider,
        loadGroupWithMembersProvider
    );
  }

  /**
   * The first parameter is named loadGroupWithMembersCache but typed GetGroupsStream, so match it
   * to the constructor's first argument by its type. No provider is involved here, so callers
   * holding all five objects can use this directly.
   */
  public static GroupManageBottomSheetInteractors newInstance(GetGroupsStream loadGroupWithMembersCache,
                                                              RemoveModeratorRole removeModeratorRole,
                                                              AssignModeratorRole assignModeratorRole,
                                                              BanGroupMember banGroupMember,
                                                              LoadGroupWithMembers loadGroupWithMembers) {
    return new GroupManageBottomSheetInteractors(
        loadGroupWithMembersCache,
        removeModeratorRole,
        assignModeratorRole,
        banGroupMember,
        loadGroupWithMembers
    );
  }
}
