/*
 * Supplies GroupManageAdminsInteractors built from RemoveModeratorRole, AssignModeratorRole,
 * LoadGroupWithMembers and GetGroupMembersNext. The factory keeps the four providers given to
 * create(). On each get() it resolves them and passes the results positionally to newInstance,
 * which calls the constructor. No instance is cached, so two get() calls produce two separate
 * objects. Unlike the two members factories, it takes no BanGroupMember.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupManageAdminsInteractors;

import app.usecase.groups.GetGroupMembersNext;
import app.usecase.groups.LoadGroupWithMembers;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.RemoveModeratorRole;

import javax.inject.Provider;

public final class GroupManageAdminsInteractors_Factory implements Provider<GroupManageAdminsInteractors> {
  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;
  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;
  private final Provider<LoadGroupWithMembers> loadGroupWithMembersProvider;
  private final Provider<GetGroupMembersNext> getGroupMembersNextProvider;

  @Override
  public GroupManageAdminsInteractors get() {
    // The four provider calls run in this order: remove, assign, load, then next page. This
    // argument order must stay aligned with the newInstance parameter list, which in turn mirrors
    // the constructor call below.
    return newInstance(
        removeModeratorRoleProvider.get(),
        assignModeratorRoleProvider.get(),
        loadGroupWithMembersProvider.get(),
        getGroupMembersNextProvider.get()
    );
  }

  private GroupManageAdminsInteractors_Factory(Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                              Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                              Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                              Provider<GetGroupMembersNext> getGroupMembersNextProvider) {
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
    this.getGroupMembersNextProvider = getGroupMembersNextProvider;
  }

  public static GroupManageAdminsInteractors_Factory create(
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
      Provider<GetGroupMembersNext> getGroupMembersNextProvider) {
    return new GroupManageAdminsInteractors_Factory(
        removeModeratorRoleProvider,
        assignModeratorRoleProvider,
        loadGroupWithMembersProvider,
        getGroupMembersNextProvider
    );
  }

  /**
   * Takes ready-made dependencies and performs no lookup, so a caller that already owns all four
   * can build an instance without providers. They reach the constructor in the order received.
   */
  public static GroupManageAdminsInteractors newInstance(RemoveModeratorRole removeModeratorRole,
                                                         AssignModeratorRole assignModeratorRole,
                                                         LoadGroupWithMembers loadGroupWithMembers,
                                                         GetGroupMembersNext getGroupMembersNext) {
    return new GroupManageAdminsInteractors(
        removeModeratorRole,
        assignModeratorRole,
        loadGroupWithMembers,
        getGroupMembersNext
    );
  }
}
