/*
 * Assembles GroupHashTagTruthsInteractors from six dependencies: GetGroupTagsTimeline,
 * GetGroupRelationships, UpdateGroupCache, JoinGroup, LeaveGroup and RejectPendingMember. create()
 * only records the six providers. Each get() resolves all six at that moment and forwards them
 * through newInstance to the constructor, so every call yields a new instance. newInstance can
 * also be called directly when the six objects are already at hand.
 */
package com.torletor.app.features.groups.interactors;

import app.group.interactors.GroupHashTagTruthsInteractors;

import app.usecase.groups.GetGroupTagsTimeline;
import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.UpdateGroupCache;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;
import app.domain.groups.RejectPendingMember;

import javax.inject.Provider;

public final class GroupHashTagTruthsInteractors_Factory implements Provider<GroupHashTagTruthsInteractors> {
  private final Provider<GetGroupTagsTimeline> getGroupTagsTimelineProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  private final Provider<JoinGroup> joinGroupProvider;

  private final Provider<LeaveGroup> leaveGroupProvider;
  private final Provider<RejectPendingMember> rejectPendingMemberProvider;

  @Override
  public GroupHashTagTruthsInteractors get() {
    // Arguments are evaluated left to right, so the providers are queried in field order,
    // GetGroupTagsTimeline first and RejectPendingMember last; an exception from the third
    // (UpdateGroupCache) leaves the last three uncalled and builds nothing.
    return newInstance(getGroupTagsTimelineProvider.get(), getGroupRelationshipsProvider.get(),updateGroupCacheProvider.get(),joinGroupProvider.get(),leaveGroupProvider.get(),rejectPendingMemberProvider.get());
  }

  /**
   * Private, so instances come only from create(). The fields are final and set once here. No
   * argument is checked for null, so a null provider surfaces as a NullPointerException at get(),
   * not here.
   */
  private GroupHashTagTruthsInteractors_Factory(Provider<GetGroupTagsTimeline> getGroupTagsTimelineProvider,
                                               Provider<GetGroupRelationships> getGroupRelationshipsProvider, Provider<UpdateGroupCache> updateGroupCacheProvider, Provider<JoinGroup> joinGroupProvider, Provider<LeaveGroup> leaveGroupProvider, Provider<RejectPendingMember> rejectPendingMemberProvider) {
    this.getGroupTagsTimelineProvider = getGroupTagsTimelineProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.rejectPendingMemberProvider = rejectPendingMemberProvider;
  }

  public static GroupHashTagTruthsInteractors_Factory create(
      Provider<GetGroupTagsTimeline> getGroupTagsTimelineProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider, Provider<UpdateGroupCache> updateGroupCacheProvider, Provider<JoinGroup> joinGroupProvider, Provider<LeaveGroup> leaveGroupProvider, Provider<RejectPendingMember> rejectPendingMemberProvider) {
    return new GroupHashTagTruthsInteractors_Factory(getGroupTagsTimelineProvider, getGroupRelationshipsProvider, updateGroupCacheProvider, joinGroupProvider, leaveGroupProvider, rejectPendingMemberProvider);
  }

  public static GroupHashTagTruthsInteractors newInstance(GetGroupTagsTimeline getGroupTagsTimeline,
                                                          GetGroupRelationships getGroupRelationships, UpdateGroupCache updateGroupCache, JoinGroup joinGroup, LeaveGroup leaveGroup, RejectPendingMember rejectPendingMember) {
    return new GroupHashTagTruthsInteractors(getGroupTagsTimeline,getGroupRelationships,updateGroupCache,joinGroup,leaveGroup,rejectPendingMember);
  }
}
