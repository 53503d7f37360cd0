/*
 * Builds GroupProfileInteractors from 22 dependencies: relationship and group lookups, member
 * loading and paging, moderation actions, cache and mute updates, join and leave, a GroupOpener,
 * and first-page and next-page pairs for the group, media and trending-tag timelines, plus
 * UpdateGroupTag. create() records 22 providers. get() resolves every one and passes the values
 * positionally to newInstance, which calls the constructor. Nothing is cached, so each get() costs
 * 22 provider calls and returns a new object. The fields, constructor, create(), get() and
 * newInstance all share one positional order.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupProfileInteractors;

import app.usecase.groups.FetchGroupTimeline;
import app.usecase.groups.FetchGroupTimelineNext;
import app.usecase.groups.GetGroup;
import app.usecase.groups.GetGroupMediaTimeline;
import app.usecase.groups.GetGroupMediaTimelineNext;
import app.usecase.groups.GetGroupMembersNext;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.GetGroupTrendingTags;
import app.usecase.groups.GetGroupTrendingTagsNext;
import app.usecase.groups.LoadGroupWithMembers;
import app.usecase.groups.LookupGroup;
import app.usecase.groups.UpdateGroupCache;
import app.usecase.groups.UpdateGroupTag;

import app.domain.groups.AssignModeratorRole;
import app.domain.groups.BanGroupMember;
import app.domain.groups.GroupOpener;
import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.RejectPendingMember;
import app.domain.groups.RemoveModeratorRole;
import app.domain.groups.ToggleMuteGroup;

import app.timeline.TimelineFetcher;

import javax.inject.Provider;

public final class GroupProfileInteractors_Factory implements Provider<GroupProfileInteractors> {
  /**
   * Resolved first on every get(). GetGroupRelationships is also a dependency of the
   * EditGroupsFeed, HashTagTruths and Membership interactors built by the other factories.
   */
  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;
  /**
   * LookupGroup and GetGroup are separate dependencies filling slots two and three, and both are
   * resolved on every get().
   */
  private final Provider<LookupGroup> lookupGroupProvider;
  private final Provider<GetGroup> getGroupProvider;
  /**
   * The five providers from here through banGroupMemberProvider, skipping
   * rejectPendingMemberProvider, are the same five types GroupMembersInteractors_Factory takes, in
   * the same relative order.
   */
  private final Provider<LoadGroupWithMembers> loadGroupWithMembersProvider;
  private final Provider<GetGroupMembersNext> getGroupMembersNextProvider;
  private final Provider<RejectPendingMember> rejectPendingMemberProvider;
  private final Provider<RemoveModeratorRole> removeModeratorRoleProvider;
  private final Provider<AssignModeratorRole> assignModeratorRoleProvider;
  private final Provider<BanGroupMember> banGroupMemberProvider;
  /**
   * UpdateGroupCache, ToggleMuteGroup, LeaveGroup and JoinGroup fill slots ten to thirteen. The
   * HashTagTruths factory takes UpdateGroupCache, JoinGroup and LeaveGroup too, but with JoinGroup
   * ahead of LeaveGroup.
   */
  private final Provider<UpdateGroupCache> updateGroupCacheProvider;
  private final Provider<ToggleMuteGroup> toggleMuteGroupProvider;
  private final Provider<LeaveGroup> leaveGroupProvider;
  private final Provider<JoinGroup> joinGroupProvider;
  /**
   * The field is named manageGroup but typed GroupOpener. The constructor receives it as its
   * fourteenth argument, between JoinGroup and FetchGroupTimeline.
   */
  private final Provider<GroupOpener> manageGroupProvider;
  /**
   * FetchGroupTimeline and FetchGroupTimelineNext, slots fifteen and sixteen, form the first of
   * three first-page and next-page pairs.
   */
  private final Provider<FetchGroupTimeline> fetchGroupTimelineProvider;
  private final Provider<FetchGroupTimelineNext> fetchGroupTimelineNextProvider;
  /**
   * Typed TimelineFetcher, the only dependency imported from app.timeline rather than the groups
   * packages. It is the seventeenth argument, right after the FetchGroupTimeline pair.
   */
  private final Provider<TimelineFetcher> getTimelineByIdProvider;
  /**
   * The media pair fills slots eighteen and nineteen and the trending-tag pair twenty and
   * twenty-one. In every argument list the first-page type stays just before its Next type.
   */
  private final Provider<GetGroupMediaTimeline> getGroupMediaTimelineProvider;
  private final Provider<GetGroupMediaTimelineNext> getGroupMediaTimelineNextProvider;
  private final Provider<GetGroupTrendingTags> getGroupTrendingTagsProvider;
  private final Provider<GetGroupTrendingTagsNext> getGroupTrendingTagsNextProvider;
  /**
   * Last of the 22 providers, so it is resolved last in get(). An exception from any earlier
   * provider means it is never called.
   */
  private final Provider<UpdateGroupTag> updateGroupTagProvider;

  @Override
  public GroupProfileInteractors get() {
    // Java evaluates the 22 arguments left to right, so the providers are called in exactly this
    // order, once each per get(). If the eleventh provider (ToggleMuteGroup) throws, the first ten
    // have already been resolved, the remaining eleven are never asked, and no object is
    // constructed. Whatever a provider returns, including null, is passed on to the constructor
    // unchanged.
    return newInstance(
        getGroupRelationshipsProvider.get(),
        lookupGroupProvider.get(),
        getGroupProvider.get(),
        loadGroupWithMembersProvider.get(),
        getGroupMembersNextProvider.get(),
        rejectPendingMemberProvider.get(),
        removeModeratorRoleProvider.get(),
        assignModeratorRoleProvider.get(),
        banGroupMemberProvider.get(),
        updateGroupCacheProvider.get(),
        toggleMuteGroupProvider.get(),
        leaveGroupProvider.get(),
        joinGroupProvider.get(),
        manageGroupProvider.get(),
        fetchGroupTimelineProvider.get(),
        fetchGroupTimelineNextProvider.get(),
        getTimelineByIdProvider.get(),
        getGroupMediaTimelineProvider.get(),
        getGroupMediaTimelineNextProvider.get(),
        getGroupTrendingTagsProvider.get(),
        getGroupTrendingTagsNextProvider.get(),
        updateGroupTagProvider.get()
    );
  }

  /**
   * Private, so the only way to get a factory is create(). No argument is checked: a null provider
   * is stored as is and fails with a NullPointerException only when get() reaches it.
   */
  private GroupProfileInteractors_Factory(Provider<GetGroupRelationships> getGroupRelationshipsProvider,
                                         Provider<LookupGroup> lookupGroupProvider,
                                         Provider<GetGroup> getGroupProvider,
                                         Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                         Provider<GetGroupMembersNext> getGroupMembersNextProvider,
                                         Provider<RejectPendingMember> rejectPendingMemberProvider,
                                         Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                         Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                         Provider<BanGroupMember> banGroupMemberProvider,
                                         Provider<UpdateGroupCache> updateGroupCacheProvider,
                                         Provider<ToggleMuteGroup> toggleMuteGroupProvider,
                                         Provider<LeaveGroup> leaveGroupProvider,
                                         Provider<JoinGroup> joinGroupProvider,
                                         Provider<GroupOpener> manageGroupProvider,
                                         Provider<FetchGroupTimeline> fetchGroupTimelineProvider,
                                         Provider<FetchGroupTimelineNext> fetchGroupTimelineNextProvider,
                                         Provider<TimelineFetcher> getTimelineByIdProvider,
                                         Provider<GetGroupMediaTimeline> getGroupMediaTimelineProvider,
                                         Provider<GetGroupMediaTimelineNext> getGroupMediaTimelineNextProvider,
                                         Provider<GetGroupTrendingTags> getGroupTrendingTagsProvider,
                                         Provider<GetGroupTrendingTagsNext> getGroupTrendingTagsNextProvider,
                                         Provider<UpdateGroupTag> updateGroupTagProvider) {
    // Each assignment writes one final field. Since nothing else writes these fields, the
    // providers a factory holds are fixed for its lifetime and shared by all its get() calls.
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.lookupGroupProvider = lookupGroupProvider;
    this.getGroupProvider = getGroupProvider;
    this.loadGroupWithMembersProvider = loadGroupWithMembersProvider;
    this.getGroupMembersNextProvider = getGroupMembersNextProvider;
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
    this.removeModeratorRoleProvider = removeModeratorRoleProvider;
    this.assignModeratorRoleProvider = assignModeratorRoleProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.toggleMuteGroupProvider = toggleMuteGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.joinGroupProvider = joinGroupProvider;
    this.manageGroupProvider = manageGroupProvider;
    this.fetchGroupTimelineProvider = fetchGroupTimelineProvider;
    this.fetchGroupTimelineNextProvider = fetchGroupTimelineNextProvider;
    this.getTimelineByIdProvider = getTimelineByIdProvider;
    this.getGroupMediaTimelineProvider = getGroupMediaTimelineProvider;
    this.getGroupMediaTimelineNextProvider = getGroupMediaTimelineNextProvider;
    this.getGroupTrendingTagsProvider = getGroupTrendingTagsProvider;
    this.getGroupTrendingTagsNextProvider = getGroupTrendingTagsNextProvider;
    this.updateGroupTagProvider = updateGroupTagProvider;
  }

  /**
   * Takes the providers in the same 22-slot order as the constructor and passes them through
   * unchanged. None is called here, so creating the factory does not resolve any dependency.
   */
  public static GroupProfileInteractors_Factory create(Provider<GetGroupRelationships> getGroupRelationshipsProvider,
                                                       Provider<LookupGroup> lookupGroupProvider,
                                                       Provider<GetGroup> getGroupProvider,
                                                       Provider<LoadGroupWithMembers> loadGroupWithMembersProvider,
                                                       Provider<GetGroupMembersNext> getGroupMembersNextProvider,
                                                       Provider<RejectPendingMember> rejectPendingMemberProvider,
                                                       Provider<RemoveModeratorRole> removeModeratorRoleProvider,
                                                       Provider<AssignModeratorRole> assignModeratorRoleProvider,
                                                       Provider<BanGroupMember> banGroupMemberProvider,
                                                       Provider<UpdateGroupCache> updateGroupCacheProvider,
                                                       Provider<ToggleMuteGroup> toggleMuteGroupProvider,
                                                       Provider<LeaveGroup> leaveGroupProvider,
                                                       Provider<JoinGroup> joinGroupProvider,
                                                       Provider<GroupOpener> manageGroupProvider,
                                                       Provider<FetchGroupTimeline> fetchGroupTimelineProvider,
                                                       Provider<FetchGroupTimelineNext> fetchGroupTimelineNextProvider,
                                                       Provider<TimelineFetcher> getTimelineByIdProvider,
                                                       Provider<GetGroupMediaTimeline> getGroupMediaTimelineProvider,
                                                       Provider<GetGroupMediaTimelineNext> getGroupMediaTimelineNextProvider,
                                                       Provider<GetGroupTrendingTags> getGroupTrendingTagsProvider,
                                                       Provider<GetGroupTrendingTagsNext> getGroupTrendingTagsNextProvider,
                                                       Provider<UpdateGroupTag> updateGroupTagProvider) {
    // Forwarding in parameter order. If a dependency is added or moved, this list, the
    // constructor, its field assignments, get() and newInstance all need it at the same position.
    return new GroupProfileInteractors_Factory(
        getGroupRelationshipsProvider,
        lookupGroupProvider,
        getGroupProvider,
        loadGroupWithMembersProvider,
        getGroupMembersNextProvider,
        rejectPendingMemberProvider,
        removeModeratorRoleProvider,
        assignModeratorRoleProvider,
        banGroupMemberProvider,
        updateGroupCacheProvider,
        toggleMuteGroupProvider,
        leaveGroupProvider,
        joinGroupProvider,
        manageGroupProvider,
        fetchGroupTimelineProvider,
        fetchGroupTimelineNextProvider,
        getTimelineByIdProvider,
        getGroupMediaTimelineProvider,
        getGroupMediaTimelineNextProvider,
        getGroupTrendingTagsProvider,
        getGroupTrendingTagsNextProvider,
        updateGroupTagProvider
    );
  }

  /**
   * Provider-free entry point for callers that already hold all 22 dependencies. get() also
   * funnels through here, so a change to construction made here applies to both paths.
   */
  public static GroupProfileInteractors newInstance(GetGroupRelationships getGroupRelationships,
                                                    LookupGroup lookupGroup,
                                                    GetGroup getGroup,
                                                    LoadGroupWithMembers loadGroupWithMembers,
                                                    GetGroupMembersNext getGroupMembersNext,
                                                    RejectPendingMember rejectPendingMember,
                                                    RemoveModeratorRole removeModeratorRole,
                                                    AssignModeratorRole assignModeratorRole,
                                                    BanGroupMember banGroupMember,
                                                    UpdateGroupCache updateGroupCache,
                                                    ToggleMuteGroup toggleMuteGroup,
                                                    LeaveGroup leaveGroup,
                                                    JoinGroup joinGroup,
                                                    GroupOpener manageGroup,
                                                    FetchGroupTimeline fetchGroupTimeline,
                                                    FetchGroupTimelineNext fetchGroupTimelineNext,
                                                    TimelineFetcher getTimelineById,
                                                    GetGroupMediaTimeline getGroupMediaTimeline,
                                                    GetGroupMediaTimelineNext getGroupMediaTimelineNext,
                                                    GetGroupTrendingTags getGroupTrendingTags,
                                                    GetGroupTrendingTagsNext getGroupTrendingTagsNext,
                                                    UpdateGroupTag updateGroupTag) {
    // Arguments reach the constructor in the order received. Every call builds a separate
    // instance, so two get() calls give two objects even when the providers return the same
    // dependencies.
    return new GroupProfileInteractors(
        getGroupRelationships,
        lookupGroup,
        getGroup,
        loadGroupWithMembers,
        getGroupMembersNext,
        rejectPendingMember,
        removeModeratorRole,
        assignModeratorRole,
        banGroupMember,
        updateGroupCache,
        toggleMuteGroup,
        leaveGroup,
        joinGroup,
        manageGroup,
        fetchGroupTimeline,
        fetchGroupTimelineNext,
        getTimelineById,
        getGroupMediaTimeline,
        getGroupMediaTimelineNext,
        getGroupTrendingTags,
        getGroupTrendingTagsNext,
        updateGroupTag
    );
  }
}
