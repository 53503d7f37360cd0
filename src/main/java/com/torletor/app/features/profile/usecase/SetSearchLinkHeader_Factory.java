/*
 * Supplies SaveLinkHeader objects, each wrapping a UserProfileSearchRepository drawn from the
 * provider given to create.
 */
package com.torletor.app.features.profile.usecase;

import app.profile.usecase.SaveLinkHeader;
import search.UserProfileSearchRepository;

import javax.inject.Provider;

public final class SetSearchLinkHeader_Factory implements Provider {
  private final Provider<UserProfileSearchRepository> repositoryProvider;

  private SetSearchLinkHeader_Factory(Provider<UserProfileSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLinkHeader get() {
    // A new SaveLinkHeader is built on every call, with the repository resolved from its provider
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SetSearchLinkHeader_Factory create(
      Provider<UserProfileSearchRepository> repositoryProvider) {
    return new SetSearchLinkHeader_Factory(repositoryProvider);
  }

  public static SaveLinkHeader newInstance(UserProfileSearchRepository repository) {
    return new SaveLinkHeader(repository);
  }
}
