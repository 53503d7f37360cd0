/*
 * Builds FetchAccountsReactedToStatusNext objects for Dagger from one ReactionsRepository
 * provider. create stores the provider, and get takes a repository from it and passes that
 * repository to newInstance.
 */
package com.torletor.app.features.timeline.details.votedby.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.repository.ReactionsRepository;
import votedby.usecase.FetchAccountsReactedToStatusNext;

public final class FetchAccountsReactedToStatusNext_Factory implements Factory<FetchAccountsReactedToStatusNext> {
  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  @Override
  public FetchAccountsReactedToStatusNext get() {
    // The provider is asked again on every call, and newInstance always runs the constructor, so
    // each get returns a new use-case object.
    return newInstance(reactionsRepositoryProvider.get());
  }

  private FetchAccountsReactedToStatusNext_Factory(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  /**
   * The constructor is private, so this method is the only way to obtain the factory from outside.
   */
  public static FetchAccountsReactedToStatusNext_Factory create(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new FetchAccountsReactedToStatusNext_Factory(reactionsRepositoryProvider);
  }

  public static FetchAccountsReactedToStatusNext newInstance(
      ReactionsRepository reactionsRepository) {
    return new FetchAccountsReactedToStatusNext(reactionsRepository);
  }
}
