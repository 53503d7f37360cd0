/*
 * Supplies FetchStatusReactions to Dagger by reading the ReactionsRepository provider in get and
 * handing the repository to newInstance, which calls the constructor.
 */
package com.torletor.app.features.timeline.details.votedby.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.data.repository.ReactionsRepository;
import votedby.usecase.FetchStatusReactions;

public final class FetchStatusReactions_Factory implements Factory<FetchStatusReactions> {
  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  @Override
  public FetchStatusReactions get() {
    // Every call creates a new FetchStatusReactions.
    return newInstance(reactionsRepositoryProvider.get());
  }

  private FetchStatusReactions_Factory(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  /**
   * A null provider is stored as given and only fails when get calls it.
   */
  public static FetchStatusReactions_Factory create(
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new FetchStatusReactions_Factory(reactionsRepositoryProvider);
  }

  /**
   * Builds from a ready repository with no provider involved, and get delegates here so both paths
   * share one construction call.
   */
  public static FetchStatusReactions newInstance(ReactionsRepository reactionsRepository) {
    return new FetchStatusReactions(reactionsRepository);
  }
}
