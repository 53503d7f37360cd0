/*
 * Builds a VotedByInteractors from three use-case objects: one that fetches status reactions, one
 * that fetches the accounts that reacted, and one that fetches the next batch of those accounts.
 * create only stores a provider for each behind the private constructor. Each get() asks all three
 * providers again and passes their results, in that order, to newInstance, which calls the
 * VotedByInteractors constructor. So repeated get() calls yield separate VotedByInteractors
 * objects, each holding whatever the providers returned at that call.
 */
package com.torletor.app.features.timeline.details.votedby;

import votedby.usecase.FetchAccountsReactedToStatus;
import votedby.usecase.FetchAccountsReactedToStatusNext;
import votedby.usecase.FetchStatusReactions;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.votedby.VotedByInteractors;

public final class VotedByInteractors_Factory implements Factory<VotedByInteractors> {
  private final Provider<FetchStatusReactions> fetchStatusReactionsProvider;

  private final Provider<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider;

  private final Provider<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider;

  @Override
  public VotedByInteractors get() {
    // Arguments are evaluated left to right, so fetchStatusReactionsProvider is read first. An
    // exception from any provider means no VotedByInteractors is created.
    return newInstance(fetchStatusReactionsProvider.get(), fetchAccountsReactedToStatusProvider.get(), fetchAccountsReactedToStatusNextProvider.get());
  }

  private VotedByInteractors_Factory(
      Provider<FetchStatusReactions> fetchStatusReactionsProvider,
      Provider<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider,
      Provider<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider) {
    this.fetchStatusReactionsProvider = fetchStatusReactionsProvider;
    this.fetchAccountsReactedToStatusProvider = fetchAccountsReactedToStatusProvider;
    this.fetchAccountsReactedToStatusNextProvider = fetchAccountsReactedToStatusNextProvider;
  }

  public static VotedByInteractors_Factory create(
      Provider<FetchStatusReactions> fetchStatusReactionsProvider,
      Provider<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider,
      Provider<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider) {
    return new VotedByInteractors_Factory(fetchStatusReactionsProvider, fetchAccountsReactedToStatusProvider, fetchAccountsReactedToStatusNextProvider);
  }

  public static VotedByInteractors newInstance(FetchStatusReactions fetchStatusReactions,
      FetchAccountsReactedToStatus fetchAccountsReactedToStatus,
      FetchAccountsReactedToStatusNext fetchAccountsReactedToStatusNext) {
    // The parameter order matches the constructor. All three types differ, so a swapped argument
    // would not compile.
    return new VotedByInteractors(fetchStatusReactions, fetchAccountsReactedToStatus, fetchAccountsReactedToStatusNext);
  }
}
