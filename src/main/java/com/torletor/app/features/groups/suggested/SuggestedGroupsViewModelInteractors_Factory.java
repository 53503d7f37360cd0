/*
 * Assembles a GroupEndpoints bundle of five group operations: joining, leaving, reading group
 * relationships, and the two by-category lookups GetGroupsByCategory and GetGroupsByCategoryNext.
 * The bundle is what the suggested groups view model factory receives as its first constructor
 * argument through its interactorsProvider. get() resolves each of the five Providers and calls
 * newInstance().
 */
package com.torletor.app.features.groups.suggested;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;

import app.usecase.groups.GetGroupRelationships;
import app.usecase.groups.GetGroupsByCategory;
import app.usecase.groups.GetGroupsByCategoryNext;

import app.groups.suggested.GroupEndpoints;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedGroupsViewModelInteractors_Factory implements Factory<GroupEndpoints> {
  private final Provider<JoinGroup> joinGroupProvider;

  private final Provider<LeaveGroup> leaveGroupProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  private final Provider<GetGroupsByCategory> getGroupsByCategoryProvider;

  private final Provider<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider;

  /**
   * Keeps the five Providers in constructor order; create() is the only caller.
   */
  private SuggestedGroupsViewModelInteractors_Factory(Provider<JoinGroup> joinGroupProvider,
      Provider<LeaveGroup> leaveGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetGroupsByCategory> getGroupsByCategoryProvider,
      Provider<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider) {
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getGroupsByCategoryProvider = getGroupsByCategoryProvider;
    this.getGroupsByCategoryNextProvider = getGroupsByCategoryNextProvider;
  }

  @Override
  public GroupEndpoints get() {
    // Each get() yields a new GroupEndpoints; the five Providers are queried left to right, and an
    // exception from any of them stops construction before the later ones run.
    return newInstance(joinGroupProvider.get(), leaveGroupProvider.get(), getGroupRelationshipsProvider.get(), getGroupsByCategoryProvider.get(), getGroupsByCategoryNextProvider.get());
  }

  public static SuggestedGroupsViewModelInteractors_Factory create(
      Provider<JoinGroup> joinGroupProvider, Provider<LeaveGroup> leaveGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider,
      Provider<GetGroupsByCategory> getGroupsByCategoryProvider,
      Provider<GetGroupsByCategoryNext> getGroupsByCategoryNextProvider) {
    return new SuggestedGroupsViewModelInteractors_Factory(joinGroupProvider, leaveGroupProvider, getGroupRelationshipsProvider, getGroupsByCategoryProvider, getGroupsByCategoryNextProvider);
  }

  /**
   * Callers already holding the five use cases can bypass the Providers here; the arguments must
   * come in join, leave, relationships, by-category, by-category-next order.
   */
  public static GroupEndpoints newInstance(JoinGroup joinGroup, LeaveGroup leaveGroup,
      GetGroupRelationships getGroupRelationships, GetGroupsByCategory getGroupsByCategory,
      GetGroupsByCategoryNext getGroupsByCategoryNext) {
    return new GroupEndpoints(joinGroup, leaveGroup, getGroupRelationships, getGroupsByCategory, getGroupsByCategoryNext);
  }
}
