/*
 * Supplies GroupProfileSearchClearer instances through Dagger's Factory interface: create() wraps
 * a Provider of the search repository, and each get() takes a repository from that Provider and
 * hands it to newInstance(), which calls the clearer's constructor.
 */
package com.torletor.app.features.groups.profile.usecase;

import app.groups.profile.GroupProfileSearchRepository;

import usecase2.GroupProfileSearchClearer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearGroupProfileSearch_Factory implements Factory<GroupProfileSearchClearer> {
  private final Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider;

  private ClearGroupProfileSearch_Factory(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider) {
    this.groupProfileSearchRepositoryProvider = groupProfileSearchRepositoryProvider;
  }

  @Override
  public GroupProfileSearchClearer get() {
    // Every call builds a new clearer; whether the repository inside it is shared between calls
    // depends on how its Provider is bound.
    return newInstance(groupProfileSearchRepositoryProvider.get());
  }

  public static ClearGroupProfileSearch_Factory create(
      Provider<GroupProfileSearchRepository> groupProfileSearchRepositoryProvider) {
    return new ClearGroupProfileSearch_Factory(groupProfileSearchRepositoryProvider);
  }

  public static GroupProfileSearchClearer newInstance(
      GroupProfileSearchRepository groupProfileSearchRepository) {
    return new GroupProfileSearchClearer(groupProfileSearchRepository);
  }
}
