/*
 * Supplies ProfileProvider objects, each wrapping a UserProfileSearchRepository obtained through
 * the provider passed to create.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.ProfileProvider;
import search.UserProfileSearchRepository;

import javax.inject.Provider;

public final class GetSearchLinkHeader_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private GetSearchLinkHeader_Factory(Provider<UserProfileSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileProvider get() {
    // Each call resolves the repository again and returns a new ProfileProvider; no instance is
    // kept here.
    return newInstance(repositoryProvider.get());
  }

  public static GetSearchLinkHeader_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider) {
    return new GetSearchLinkHeader_Factory(repositoryProvider);
  }

  public static ProfileProvider newInstance(UserProfileSearchRepository repository) {
    return new ProfileProvider(repository);
  }
}
