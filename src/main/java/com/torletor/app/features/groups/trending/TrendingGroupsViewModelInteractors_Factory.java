/*
 * Assembles a TrendingGroupsInteractors from three use cases. create captures one Provider per use
 * case. Each get() asks all three providers for an instance and passes them, in constructor order,
 * to newInstance. No result is cached here, so every get() yields a new interactors object.
 */
package com.torletor.app.features.groups.trending;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.domain.groups.JoinGroup;
import app.domain.groups.LeaveGroup;

import app.usecase.groups.GetGroupRelationships;

import app.groups.trending.TrendingGroupsInteractors;

public final class TrendingGroupsViewModelInteractors_Factory implements Factory<TrendingGroupsInteractors> {
  private final Provider<JoinGroup> joinGroupProvider;

  private final Provider<LeaveGroup> leaveGroupProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  /**
   * Private, so the only way in is create, which forwards the providers unchanged.
   */
  private TrendingGroupsViewModelInteractors_Factory(Provider<JoinGroup> joinGroupProvider,
      Provider<LeaveGroup> leaveGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    this.joinGroupProvider = joinGroupProvider;
    this.leaveGroupProvider = leaveGroupProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  @Override
  public TrendingGroupsInteractors get() {
    // Providers are read left to right: join, leave, then relationships. If any of them throws,
    // construction stops.
    return newInstance(joinGroupProvider.get(), leaveGroupProvider.get(), getGroupRelationshipsProvider.get());
  }

  public static TrendingGroupsViewModelInteractors_Factory create(
      Provider<JoinGroup> joinGroupProvider, Provider<LeaveGroup> leaveGroupProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    return new TrendingGroupsViewModelInteractors_Factory(joinGroupProvider, leaveGroupProvider, getGroupRelationshipsProvider);
  }

  /**
   * Lets a caller that already holds the three use cases build the interactors without any
   * providers.
   */
  public static TrendingGroupsInteractors newInstance(JoinGroup joinGroup, LeaveGroup leaveGroup,
      GetGroupRelationships getGroupRelationships) {
    return new TrendingGroupsInteractors(joinGroup, leaveGroup, getGroupRelationships);
  }
}
