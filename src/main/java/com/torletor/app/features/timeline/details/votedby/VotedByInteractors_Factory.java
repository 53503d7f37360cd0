package com.torletor.app.features.timeline.details.votedby;

import votedby.usecase.FetchAccountsReactedToStatus;
import votedby.usecase.FetchAccountsReactedToStatusNext;
import votedby.usecase.FetchStatusReactions;

import oe.d_2;

import app.votedby.VotedByInteractors;

/**
 * Each get() call builds a new VotedByInteractors, calling get() on all three fields in the order
 * the VotedByInteractors constructor takes them.
 */
public final class VotedByInteractors_Factory implements d_2<VotedByInteractors> {
  private final d_2<FetchStatusReactions> fetchStatusReactionsProvider;

  private final d_2<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider;

  private final d_2<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider;

  @Override
  public VotedByInteractors get() {
    // The three use-case types all differ, so a misordered argument fails to compile instead of
    // passing the wrong fetcher.
    return newInstance(fetchStatusReactionsProvider.get(), fetchAccountsReactedToStatusProvider.get(), fetchAccountsReactedToStatusNextProvider.get());
  }

  private VotedByInteractors_Factory(
      d_2<FetchStatusReactions> fetchStatusReactionsProvider,
      d_2<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider,
      d_2<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider) {
    this.fetchStatusReactionsProvider = fetchStatusReactionsProvider;
    this.fetchAccountsReactedToStatusProvider = fetchAccountsReactedToStatusProvider;
    this.fetchAccountsReactedToStatusNextProvider = fetchAccountsReactedToStatusNextProvider;
  }

  public static VotedByInteractors_Factory create(
      d_2<FetchStatusReactions> fetchStatusReactionsProvider,
      d_2<FetchAccountsReactedToStatus> fetchAccountsReactedToStatusProvider,
      d_2<FetchAccountsReactedToStatusNext> fetchAccountsReactedToStatusNextProvider) {
    return new VotedByInteractors_Factory(fetchStatusReactionsProvider, fetchAccountsReactedToStatusProvider, fetchAccountsReactedToStatusNextProvider);
  }

  /**
   * Builds from ready instances without using the held fields.
   */
  public static VotedByInteractors newInstance(FetchStatusReactions fetchStatusReactions,
      FetchAccountsReactedToStatus fetchAccountsReactedToStatus,
      FetchAccountsReactedToStatusNext fetchAccountsReactedToStatusNext) {
    return new VotedByInteractors(fetchStatusReactions, fetchAccountsReactedToStatus, fetchAccountsReactedToStatusNext);
  }
}
