/*
 * Makes FetchAccountsReactedToStatus instances for Dagger: the stored ReactionsRepository provider
 * is read inside get, and the repository goes straight to the use case's constructor.
 */
package com.torletor.app.features.timeline.details.votedby.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.repository.ReactionsRepository;
import votedby.usecase.FetchAccountsReactedToStatus;

public final class FetchAccountsReactedToStatus_Factory implements Factory<FetchAccountsReactedToStatus> {
  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  @Override
  public FetchAccountsReactedToStatus get() {
    // A new use case is built on each call; whether the repository it receives is shared depends
    // on the provider passed to create.
    return newInstance(reactionsRepositoryProvider.get());
  }

  private FetchAccountsReactedToStatus_Factory(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  /**
   * The provider is only stored here and is not called until get runs.
   */
  public static FetchAccountsReactedToStatus_Factory create(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new FetchAccountsReactedToStatus_Factory(reactionsRepositoryProvider);
  }

  public static FetchAccountsReactedToStatus newInstance(ReactionsRepository reactionsRepository) {
    return new FetchAccountsReactedToStatus(reactionsRepository);
  }
}
