package com.torletor.app.features.groups.suggested;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.GetGroupsByCategory;
import app.usecase.groups.GetGroupsByCategoryNext;

import app.groups.suggested.GroupEndpoints;

import oe.d_2;

/**
 * Yields a GroupEndpoints holding join, leave, relationship lookup, and the first and next pages
 * of groups by category. SuggestedGroupsViewModel_Factory takes it as its first dependency.
 */
public final class SuggestedGroupsViewModelInteractors_Factory implements d_2<GroupEndpoints> {
  private final d_2<JoinGroup> joinGroupProvider;

  private final d_2<LeaveGroup> leaveGroupProvider;

  private final d_2<GetGroupRelationships> getGroupRelationshipsProvider;

  private final d_2<GetGroupsByCategory> getGroupsByCategoryProvider;

  private final d_2<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider;

  private SuggestedGroupsViewModelInteractors_Factory(d_2<JoinGroup> joinGroupProvider,
      d_2<LeaveGroup> leaveGroupProvider,
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<GetGroupsByCategory> getGroupsByCategoryProvider,
      d_2<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider) {
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getGroupsByCategoryProvider = getGroupsByCategoryProvider;
    this.getGroupsByCategoryNextProvider = getGroupsByCategoryNextProvider;
  }

  @Override
  public GroupEndpoints get() {
    // All five dependencies are resolved in constructor order on every call. Nothing is cached, so
    // each call returns a separate GroupEndpoints.
    return newInstance(joinGroupProvider.get(), leaveGroupProvider.get(), getGroupRelationshipsProvider.get(), getGroupsByCategoryProvider.get(), getGroupsByCategoryNextProvider.get());
  }

  public static SuggestedGroupsViewModelInteractors_Factory create(
      d_2<JoinGroup> joinGroupProvider, d_2<LeaveGroup> leaveGroupProvider,
      d_2<GetGroupRelationships> getGroupRelationshipsProvider,
      d_2<GetGroupsByCategory> getGroupsByCategoryProvider,
      d_2<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider) {
    return new SuggestedGroupsViewModelInteractors_Factory(joinGroupProvider, leaveGroupProvider, getGroupRelationshipsProvider, getGroupsByCategoryProvider, getGroupsByCategoryNextProvider);
  }

  /**
   * Takes dependencies that are already resolved. The parameter order mirrors the GroupEndpoints
   * constructor.
   */
  public static GroupEndpoints newInstance(JoinGroup joinGroup, LeaveGroup leaveGroup,
      GetGroupRelationships getGroupRelationships, GetGroupsByCategory getGroupsByCategory,
      GetGroupsByCategoryNext getGroupsByCategoryNext) {
    return new GroupEndpoints(joinGroup, leaveGroup, getGroupRelationships, getGroupsByCategory, getGroupsByCategoryNext);
  }
}
