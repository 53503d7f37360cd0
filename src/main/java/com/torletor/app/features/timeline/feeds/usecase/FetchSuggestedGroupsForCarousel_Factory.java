/*
 * Produces FetchSuggestedGroupsForCarousel objects. create() wraps a GroupsRepository provider,
 * and each get() asks that provider for a repository at that moment and passes it to the
 * one-argument constructor through newInstance.
 */
package com.torletor.app.features.timeline.feeds.usecase;

import app.data.repository.GroupsRepository;

import app.lists.FetchSuggestedGroupsForCarousel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSuggestedGroupsForCarousel_Factory implements Factory<FetchSuggestedGroupsForCarousel> {
  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private FetchSuggestedGroupsForCarousel_Factory(
      Provider<GroupsRepository> groupsRepositoryProvider) {
    this.groupsRepositoryProvider = groupsRepositoryProvider;
  }

  @Override
  public FetchSuggestedGroupsForCarousel get() {
    return newInstance(groupsRepositoryProvider.get());
  }

  public static FetchSuggestedGroupsForCarousel_Factory create(
      Provider<GroupsRepository> groupsRepositoryProvider) {
    return new FetchSuggestedGroupsForCarousel_Factory(groupsRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand, with no checks, returning a
   * new object on each call.
   */
  public static FetchSuggestedGroupsForCarousel newInstance(GroupsRepository groupsRepository) {
    return new FetchSuggestedGroupsForCarousel(groupsRepository);
  }
}
