/*
 * Builds a GroupsInteractors object out of twenty-four separately supplied dependencies. create
 * stores one Provider per dependency. Each later call to get asks every provider for its value in
 * a fixed order, casts each value to the type newInstance expects and passes them all to
 * newInstance, which calls the GroupsInteractors constructor. The factory keeps no state beyond
 * the providers it was given, so every get builds a new GroupsInteractors. Whether the
 * dependencies inside it are shared between builds depends only on what each provider returns.
 */
package com.torletor.app.features.groups.interactors;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.RejectPendingMember;
import app.domain.groups.RemoveModeratorRole;
import app.domain.groups.UnbanGroupMember;
import app.group.interactors.GroupsInteractors;
import app.usecase.groups.AcceptPendingMember;
import app.usecase.groups.CreateGroup;
import app.usecase.groups.GetGroup;
import app.usecase.groups.GetGroupCategories;
import app.usecase.groups.GetGroupMembers;
import app.usecase.groups.GetGroupMembersNext;
import app.usecase.groups.GetGroupPendingMembers;
import app.usecase.groups.GetGroupPendingMembersNext;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.GetGroupTagsTimeline;
import app.usecase.groups.GetGroupsByCategory;
import app.usecase.groups.LoadGroupWithMembers;
import app.usecase.groups.LookupGroup;
import app.usecase.groups.SaveGroup;
import app.usecase.groups.UpdateGroup;
import app.usecase.groups.UpdateGroupCache;

import app.usecase.status.VideoAttachmentRegistrar;

import javax.inject.Provider;

/**
 * The providers are held as raw Provider types, so the compiler does not check what they produce.
 * A provider that yields the wrong type fails with a ClassCastException only when get runs.
 */
public final class GroupsInteractors_Factory implements Provider {
  /**
   * Its value is cast to SaveGroup and passed as the first GroupsInteractors constructor argument.
   */
  private final Provider createGroupCacheProvider;

  private final Provider createGroupProvider;

  private final Provider updateGroupProvider;

  private final Provider getGroupProvider;

  private final Provider assignModeratorRoleProvider;

  private final Provider removeModeratorRoleProvider;

  private final Provider banGroupMemberProvider;

  private final Provider unbanGroupMemberProvider;

  private final Provider acceptPendingMemberProvider;

  private final Provider rejectPendingMemberProvider;

  private final Provider getGroupRelationshipsProvider;

  private final Provider getGroupPendingMembersProvider;

  private final Provider getGroupPendingMembersNextProvider;

  private final Provider lookupGroupProvider;

  private final Provider getGroupMembersProvider;

  private final Provider getGroupMembersNextProvider;

  private final Provider getGroupTagsTimelineProvider;

  private final Provider loadGroupWithMembersProvider;

  private final Provider joinGroupProvider;

  private final Provider leaveGroupProvider;

  /**
   * Its value is cast to VideoAttachmentRegistrar, the only dependency here that is imported from
   * the status use-case package rather than a groups package.
   */
  private final Provider registerVideoAttachmentsProvider;

  private final Provider updateGroupCacheProvider;

  private final Provider getGroupCategoriesProvider;

  private final Provider getGroupsByCategoryProvider;

  /**
   * Private, so instances come only from create. It stores the providers and calls none of them,
   * so no dependency is resolved before the first get. A null provider is stored as given and
   * fails with a NullPointerException only when get reaches it.
   */
  private GroupsInteractors_Factory(
      Provider createGroupCacheProvider,
      Provider createGroupProvider, Provider updateGroupProvider,
      Provider getGroupProvider,
      Provider assignModeratorRoleProvider,
      Provider removeModeratorRoleProvider,
      Provider banGroupMemberProvider,
      Provider unbanGroupMemberProvider,
      Provider acceptPendingMemberProvider,
      Provider rejectPendingMemberProvider,
      Provider getGroupRelationshipsProvider,
      Provider getGroupPendingMembersProvider,
      Provider getGroupPendingMembersNextProvider,
      Provider lookupGroupProvider,
      Provider getGroupMembersProvider,
      Provider getGroupMembersNextProvider,
      Provider getGroupTagsTimelineProvider,
      Provider loadGroupWithMembersProvider,
      Provider joinGroupProvider,
      Provider leaveGroupProvider,
      Provider registerVideoAttachmentsProvider,
      Provider updateGroupCacheProvider,
      Provider getGroupCategoriesProvider,
      Provider getGroupsByCategoryProvider) {
    // The fields are final and assigned once here, so a factory's wiring cannot change after
    // create returns.
    this.createGroupCacheProvider = createGroupCacheProvider;
    this.createGroupProvider = createGroupProvider;
    this.updateGroupProvider = updateGroupProvider;
    this.getGroupProvider = getGroupProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.unbanGroupMemberProvider = unbanGroupMemberProvider;
    this.acceptPendingMemberProvider = acceptPendingMemberProvider;
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getGroupPendingMembersProvider = getGroupPendingMembersProvider;
    this.getGroupPendingMembersNextProvider = getGroupPendingMembersNextProvider;
    this.lookupGroupProvider = lookupGroupProvider;
    this.getGroupMembersProvider = getGroupMembersProvider;
    this.getGroupMembersNextProvider = getGroupMembersNextProvider;
    this.getGroupTagsTimelineProvider = getGroupTagsTimelineProvider;
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.registerVideoAttachmentsProvider = registerVideoAttachmentsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.getGroupCategoriesProvider = getGroupCategoriesProvider;
    this.getGroupsByCategoryProvider = getGroupsByCategoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order, from
   * createGroupCacheProvider to getGroupsByCategoryProvider. If one of them throws or its cast
   * fails, the providers after it are not queried and no GroupsInteractors is built.
   */
  @Override
  public GroupsInteractors get() {
    return newInstance((SaveGroup) createGroupCacheProvider.get(),
        (CreateGroup) createGroupProvider.get(),
        (UpdateGroup) updateGroupProvider.get(),
        (GetGroup) getGroupProvider.get(),
        (AssignModeratorRole) assignModeratorRoleProvider.get(),
        (RemoveModeratorRole) removeModeratorRoleProvider.get(),
        (BanGroupMember) banGroupMemberProvider.get(),
        (UnbanGroupMember) unbanGroupMemberProvider.get(),
        (AcceptPendingMember) acceptPendingMemberProvider.get(),
        (RejectPendingMember) rejectPendingMemberProvider.get(),
        (GetGroupRelationships) getGroupRelationshipsProvider.get(),
        (GetGroupPendingMembers) getGroupPendingMembersProvider.get(),
        (GetGroupPendingMembersNext) getGroupPendingMembersNextProvider.get(),
        (LookupGroup) lookupGroupProvider.get(),
        (GetGroupMembers) getGroupMembersProvider.get(),
        (GetGroupMembersNext) getGroupMembersNextProvider.get(),
        (GetGroupTagsTimeline) getGroupTagsTimelineProvider.get(),
        (LoadGroupWithMembers) loadGroupWithMembersProvider.get(),
        (JoinGroup) joinGroupProvider.get(),
        (LeaveGroup) leaveGroupProvider.get(),
        (VideoAttachmentRegistrar) registerVideoAttachmentsProvider.get(),
        (UpdateGroupCache) updateGroupCacheProvider.get(),
        (GetGroupCategories) getGroupCategoriesProvider.get(),
        (GetGroupsByCategory) getGroupsByCategoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and newInstance. All twenty-four
   * parameters share the raw Provider type, so swapping two of them still compiles. The mistake
   * shows up only as a ClassCastException at the matching cast once get runs, for example when the
   * UpdateGroup provider sits in the GetGroup slot.
   */
  public static GroupsInteractors_Factory create(
      Provider createGroupCacheProvider,
      Provider createGroupProvider,
      Provider updateGroupProvider,
      Provider getGroupProvider,
      Provider assignModeratorRoleProvider,
      Provider removeModeratorRoleProvider,
      Provider banGroupMemberProvider,
      Provider unbanGroupMemberProvider,
      Provider acceptPendingMemberProvider,
      Provider rejectPendingMemberProvider,
      Provider getGroupRelationshipsProvider,
      Provider getGroupPendingMembersProvider,
      Provider getGroupPendingMembersNextProvider,
      Provider lookupGroupProvider,
      Provider getGroupMembersProvider,
      Provider getGroupMembersNextProvider,
      Provider getGroupTagsTimelineProvider,
      Provider loadGroupWithMembersProvider,
      Provider joinGroupProvider,
      Provider leaveGroupProvider,
      Provider registerVideoAttachmentsProvider,
      Provider updateGroupCacheProvider,
      Provider getGroupCategoriesProvider,
      Provider getGroupsByCategoryProvider) {
    // Each call returns a new factory. Two factories built from the same providers still produce
    // separate GroupsInteractors objects on every get.
    return new GroupsInteractors_Factory(createGroupCacheProvider,createGroupProvider,updateGroupProvider,getGroupProvider,assignModeratorRoleProvider,removeModeratorRoleProvider,banGroupMemberProvider,unbanGroupMemberProvider,acceptPendingMemberProvider,rejectPendingMemberProvider,getGroupRelationshipsProvider,getGroupPendingMembersProvider,getGroupPendingMembersNextProvider,lookupGroupProvider,getGroupMembersProvider,getGroupMembersNextProvider,getGroupTagsTimelineProvider,loadGroupWithMembersProvider,joinGroupProvider,leaveGroupProvider,registerVideoAttachmentsProvider,updateGroupCacheProvider,getGroupCategoriesProvider,getGroupsByCategoryProvider);
  }

  /**
   * Lets a caller that already holds all twenty-four dependencies build a GroupsInteractors
   * without providers. It does no checks of its own and hands every argument straight to the
   * GroupsInteractors constructor, in the same order it received them.
   */
  public static GroupsInteractors newInstance(SaveGroup createGroupCache,
      CreateGroup createGroup, UpdateGroup updateGroup, GetGroup getGroup,
      AssignModeratorRole assignModeratorRole,
      RemoveModeratorRole removeModeratorRole,
      BanGroupMember banGroupMember,
      UnbanGroupMember unbanGroupMember,
      AcceptPendingMember acceptPendingMember,
      RejectPendingMember rejectPendingMember,
      GetGroupRelationships getGroupRelationships,
      GetGroupPendingMembers getGroupPendingMembers,
      GetGroupPendingMembersNext getGroupPendingMembersNext,
      LookupGroup lookupGroup, GetGroupMembers getGroupMembers,
      GetGroupMembersNext getGroupMembersNext, GetGroupTagsTimeline getGroupTagsTimeline,
      LoadGroupWithMembers loadGroupWithMembers,
      JoinGroup joinGroup, LeaveGroup leaveGroup,
      VideoAttachmentRegistrar registerVideoAttachments,
      UpdateGroupCache updateGroupCache, GetGroupCategories getGroupCategories,
      GetGroupsByCategory getGroupsByCategory) {
    return new GroupsInteractors(createGroupCache,createGroup,updateGroup,getGroup,assignModeratorRole,removeModeratorRole,banGroupMember,unbanGroupMember,acceptPendingMember,rejectPendingMember,getGroupRelationships,getGroupPendingMembers,getGroupPendingMembersNext,lookupGroup,getGroupMembers,getGroupMembersNext,getGroupTagsTimeline,loadGroupWithMembers,joinGroup,leaveGroup,registerVideoAttachments,updateGroupCache,getGroupCategories,getGroupsByCategory);
  }
}
