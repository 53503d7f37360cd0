/*
 * Assembles GroupNonMemberBottomSheetInteractors from three use-case providers. It resolves them
 * only when get() is called and returns a new bundle on each call, with no injection after
 * construction.
 */
package com.torletor.app.features.groups.profile.bottomsheet.interactors;

import app.domain.groups.JoinGroup;

import sheetinteractors.GroupNonMemberBottomSheetInteractors;

import app.usecase.groups.GetCurrentGroup;

import app.usecase.groups.GetGroupMembers;

import javax.inject.Provider;

public final class GroupNonMemberBottomSheetInteractors_Factory implements Provider<GroupNonMemberBottomSheetInteractors> {
  private final Provider<GetCurrentGroup> getSingleGroupCacheProvider;

  private final Provider<GetGroupMembers> getGroupMembersProvider;

  private final Provider<JoinGroup> joinGroupProvider;

  /**
   * Stores the providers without resolving or checking them; a null one fails only later, inside
   * get().
   */
  private GroupNonMemberBottomSheetInteractors_Factory(
      Provider<GetCurrentGroup> getSingleGroupCacheProvider,
      Provider<GetGroupMembers> getGroupMembersProvider, Provider<JoinGroup> joinGroupProvider) {
    this.getSingleGroupCacheProvider = getSingleGroupCacheProvider;
    this.getGroupMembersProvider = getGroupMembersProvider;
    this.joinGroupProvider = joinGroupProvider;
  }

  @Override
  public GroupNonMemberBottomSheetInteractors get() {
    // The three values go straight to the constructor in the order current group, members, join.
    // Because their types differ, the order is checked at compile time.
    return newInstance(getSingleGroupCacheProvider.get(), getGroupMembersProvider.get(), joinGroupProvider.get());
  }

  public static GroupNonMemberBottomSheetInteractors_Factory create(
      Provider<GetCurrentGroup> getSingleGroupCacheProvider,
      Provider<GetGroupMembers> getGroupMembersProvider, Provider<JoinGroup> joinGroupProvider) {
    return new GroupNonMemberBottomSheetInteractors_Factory(getSingleGroupCacheProvider, getGroupMembersProvider, joinGroupProvider);
  }

  /**
   * Lets a caller build the bundle from ready instances without going through any providers.
   */
  public static GroupNonMemberBottomSheetInteractors newInstance(GetCurrentGroup getSingleGroupCache,
      GetGroupMembers getGroupMembers, JoinGroup joinGroup) {
    return new GroupNonMemberBottomSheetInteractors(getSingleGroupCache, getGroupMembers, joinGroup);
  }
}
