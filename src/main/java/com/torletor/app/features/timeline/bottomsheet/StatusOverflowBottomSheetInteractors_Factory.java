/*
 * Assembles StatusActions, a bundle of nineteen use cases. They cover status availability, group
 * membership and moderation, pinning, muting, deleting, hiding an item, and blocking, muting or
 * following an account. get() resolves all nineteen providers on every call and passes them to
 * newInstance(), which forwards them by position to the StatusActions constructor. The class
 * implements javax.inject.Provider directly, and StatusOverflowBottomSheetViewModel_Factory takes
 * a Provider<StatusActions> as its interactorsProvider, so an instance of this class fits that
 * slot.
 */
package com.torletor.app.features.timeline.bottomsheet;

import app.usecase.accounts2.ToggleBlockAccount;

import app.timeline.bottomsheet.StatusActions;

import javax.inject.Provider;

import app.accounts.follow.ToggleFollowUser;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.GroupOpener;
import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.RejectPendingMember;
import app.domain.groups.RemoveModeratorRole;
import app.domain.groups.ToggleMuteGroup;
import app.domain.groups.UnbanGroupMember;

import app.mute.ToggleMuteUser;

import app.usecase.status.DeleteGroupStatusAsOwner;
import app.usecase.status.DeleteStatus;
import app.usecase.status.IsStatusUnavailable;
import app.usecase.status.NotInterestedInThisItem;
import app.usecase.status.ToggleMuteConversation;
import app.usecase.status.TogglePinStatus;
import app.usecase.status.TogglePinStatusToGroup;

/**
 * Its only state is the final provider fields, so one factory can serve any number of get() calls.
 */
public final class StatusOverflowBottomSheetInteractors_Factory implements Provider<StatusActions> {
  /**
   * Field names here do not always match their types. confirmStatusInCache holds an
   * IsStatusUnavailable, manageGroup holds a GroupOpener, unbanGroupMember holds
   * UnbanGroupMember, and toggleMuteAccount holds ToggleMuteUser.
   */
  private final Provider<IsStatusUnavailable> confirmStatusInCacheProvider;

  /**
   * This provider and the eight after it, through unbanGroupMemberProvider, hold the group
   * operations. They cover banning, rejecting pending members, joining, leaving, opening, muting
   * the group, assigning or removing moderators, and unbanning.
   */
  private final Provider<BanGroupMember> banGroupMemberProvider;

  private final Provider<RejectPendingMember> rejectPendingMemberProvider;

  private final Provider<JoinGroup> joinGroupProvider;

  private final Provider<LeaveGroup> leaveGroupProvider;

  private final Provider<GroupOpener> manageGroupProvider;

  private final Provider<ToggleMuteGroup> toggleMuteGroupProvider;

  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;

  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;

  private final Provider<UnbanGroupMember> unbanGroupMemberProvider;

  /**
   * Pinning comes in two forms, with TogglePinStatus here and TogglePinStatusToGroup next, each
   * resolved separately.
   */
  private final Provider<TogglePinStatus> togglePinStatusProvider;

  private final Provider<TogglePinStatusToGroup> togglePinStatusToGroupProvider;

  /**
   * This is one of three mute use cases. It targets a conversation, while toggleMuteGroupProvider
   * and toggleMuteAccountProvider target a group and a user.
   */
  private final Provider<ToggleMuteConversation> toggleMuteConversationProvider;

  /**
   * Deletion has two use cases, DeleteGroupStatusAsOwner and DeleteStatus, each with its own
   * provider.
   */
  private final Provider<DeleteGroupStatusAsOwner> deleteGroupStatusAsOwnerProvider;

  private final Provider<DeleteStatus> deleteStatusProvider;

  private final Provider<NotInterestedInThisItem> notInterestedInThisItemProvider;

  /**
   * The last three providers act on an account: block, mute and follow.
   */
  private final Provider<ToggleBlockAccount> toggleBlockAccountProvider;

  private final Provider<ToggleMuteUser> toggleMuteAccountProvider;

  /**
   * This is the last parameter everywhere: in the constructor, create(), get() and the
   * StatusActions call.
   */
  private final Provider<ToggleFollowUser> toggleFollowUserProvider;

  /**
   * Private, so it is reached only through create(). All nineteen parameter types are distinct, so
   * unlike the view model factories no two arguments here share a type.
   */
  private StatusOverflowBottomSheetInteractors_Factory(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<RejectPendingMember> rejectPendingMemberProvider, Provider<JoinGroup> joinGroupProvider,
      Provider<LeaveGroup> leaveGroupProvider, Provider<GroupOpener> manageGroupProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<UnbanGroupMember> unbanGroupMemberProvider,
      Provider<TogglePinStatus> togglePinStatusProvider,
      Provider<TogglePinStatusToGroup> togglePinStatusToGroupProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationProvider,
      Provider<DeleteGroupStatusAsOwner> deleteGroupStatusAsOwnerProvider,
      Provider<DeleteStatus> deleteStatusProvider,
      Provider<NotInterestedInThisItem> notInterestedInThisItemProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleMuteUser> toggleMuteAccountProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider) {
    // The constructor stores providers without calling them. A provider that would fail does so
    // only later, inside get().
    this.confirmStatusInCacheProvider = confirmStatusInCacheProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.manageGroupProvider = manageGroupProvider;
    this.toggleMuteGroupProvider = toggleMuteGroupProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.unbanGroupMemberProvider = unbanGroupMemberProvider;
    this.togglePinStatusProvider = togglePinStatusProvider;
    this.togglePinStatusToGroupProvider = togglePinStatusToGroupProvider;
    this.toggleMuteConversationProvider = toggleMuteConversationProvider;
    this.deleteGroupStatusAsOwnerProvider = deleteGroupStatusAsOwnerProvider;
    this.deleteStatusProvider = deleteStatusProvider;
    this.notInterestedInThisItemProvider = notInterestedInThisItemProvider;
    this.toggleBlockAccountProvider = toggleBlockAccountProvider;
    this.toggleMuteAccountProvider = toggleMuteAccountProvider;
    // After this assignment every field is set, and the class holds no other mutable state.
    this.toggleFollowUserProvider = toggleFollowUserProvider;
  }

  /**
   * get() keeps no reference to what it builds, so each call yields a new StatusActions.
   */
  @Override
  public StatusActions get() {
    // Every call resolves all nineteen use cases, even if only some are used afterwards. Java
    // evaluates them left to right, so they run in parameter order. Any provider that throws
    // aborts the whole call and no StatusActions is returned.
    return newInstance(confirmStatusInCacheProvider.get(), banGroupMemberProvider.get(), rejectPendingMemberProvider.get(), joinGroupProvider.get(), leaveGroupProvider.get(), manageGroupProvider.get(), toggleMuteGroupProvider.get(), assignModeratorRoleProvider.get(), removeModeratorRoleProvider.get(), unbanGroupMemberProvider.get(), togglePinStatusProvider.get(), togglePinStatusToGroupProvider.get(), toggleMuteConversationProvider.get(), deleteGroupStatusAsOwnerProvider.get(), deleteStatusProvider.get(), notInterestedInThisItemProvider.get(), toggleBlockAccountProvider.get(), toggleMuteAccountProvider.get(), toggleFollowUserProvider.get());
  }

  /**
   * Takes the same nineteen providers in constructor order and returns a fresh factory. Nothing is
   * resolved until get().
   */
  public static StatusOverflowBottomSheetInteractors_Factory create(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<RejectPendingMember> rejectPendingMemberProvider, Provider<JoinGroup> joinGroupProvider,
      Provider<LeaveGroup> leaveGroupProvider, Provider<GroupOpener> manageGroupProvider,
      Provider<ToggleMuteGroup> toggleMuteGroupProvider,
      Provider<AssignModeratorRole> assignModeratorRoleProvider,
      Provider<RemoveModeratorRole> removeModeratorRoleProvider,
      Provider<UnbanGroupMember> unbanGroupMemberProvider,
      Provider<TogglePinStatus> togglePinStatusProvider,
      Provider<TogglePinStatusToGroup> togglePinStatusToGroupProvider,
      Provider<ToggleMuteConversation> toggleMuteConversationProvider,
      Provider<DeleteGroupStatusAsOwner> deleteGroupStatusAsOwnerProvider,
      Provider<DeleteStatus> deleteStatusProvider,
      Provider<NotInterestedInThisItem> notInterestedInThisItemProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleMuteUser> toggleMuteAccountProvider,
      Provider<ToggleFollowUser> toggleFollowUserProvider) {
    return new StatusOverflowBottomSheetInteractors_Factory(confirmStatusInCacheProvider, banGroupMemberProvider, rejectPendingMemberProvider, joinGroupProvider, leaveGroupProvider, manageGroupProvider, toggleMuteGroupProvider, assignModeratorRoleProvider, removeModeratorRoleProvider, unbanGroupMemberProvider, togglePinStatusProvider, togglePinStatusToGroupProvider, toggleMuteConversationProvider, deleteGroupStatusAsOwnerProvider, deleteStatusProvider, notInterestedInThisItemProvider, toggleBlockAccountProvider, toggleMuteAccountProvider, toggleFollowUserProvider);
  }

  /**
   * Skips providers entirely. Given ready use cases, it builds StatusActions in one step, for
   * callers that already hold the instances.
   */
  public static StatusActions newInstance(IsStatusUnavailable confirmStatusInCache,
      BanGroupMember banGroupMember, RejectPendingMember rejectPendingMember, JoinGroup joinGroup,
      LeaveGroup leaveGroup, GroupOpener manageGroup, ToggleMuteGroup toggleMuteGroup,
      AssignModeratorRole assignModeratorRole, RemoveModeratorRole removeModeratorRole,
      UnbanGroupMember unbanGroupMember, TogglePinStatus togglePinStatus,
      TogglePinStatusToGroup togglePinStatusToGroup,
      ToggleMuteConversation toggleMuteConversation,
      DeleteGroupStatusAsOwner deleteGroupStatusAsOwner, DeleteStatus deleteStatus,
      NotInterestedInThisItem notInterestedInThisItem, ToggleBlockAccount toggleBlockAccount,
      ToggleMuteUser toggleMuteAccount, ToggleFollowUser toggleFollowUser) {
    // The arguments reach StatusActions in exactly the declared order, confirmStatusInCache first
    // and toggleFollowUser last.
    return new StatusActions(confirmStatusInCache, banGroupMember, rejectPendingMember, joinGroup, leaveGroup, manageGroup, toggleMuteGroup, assignModeratorRole, removeModeratorRole, unbanGroupMember, togglePinStatus, togglePinStatusToGroup, toggleMuteConversation, deleteGroupStatusAsOwner, deleteStatus, notInterestedInThisItem, toggleBlockAccount, toggleMuteAccount, toggleFollowUser);
  }
}
