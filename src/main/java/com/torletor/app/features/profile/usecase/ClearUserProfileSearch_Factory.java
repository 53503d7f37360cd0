/*
 * Supplies ClearProfileCaches objects, each built around a UserProfileSearchRepository taken from
 * the provider given to create.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.ClearProfileCaches;
import search.UserProfileSearchRepository;

import javax.inject.Provider;

public final class ClearUserProfileSearch_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private ClearUserProfileSearch_Factory(Provider<UserProfileSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearProfileCaches get() {
    // The repository is resolved from its provider on every call and wrapped in a new
    // ClearProfileCaches, so this factory never hands out the same instance twice.
    return newInstance(repositoryProvider.get());
  }

  public static ClearUserProfileSearch_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider) {
    return new ClearUserProfileSearch_Factory(repositoryProvider);
  }

  public static ClearProfileCaches newInstance(UserProfileSearchRepository repository) {
    return new ClearProfileCaches(repository);
  }
}
