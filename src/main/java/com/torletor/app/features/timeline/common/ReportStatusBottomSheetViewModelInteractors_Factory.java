/*
 * Builds ReportInteractors for the object graph from a single SubmitPollVote provider. create
 * wraps that provider, and each get call resolves it and passes the result to newInstance, which
 * calls the constructor directly.
 */
package com.torletor.app.features.timeline.common;

import app.domain.poll.SubmitPollVote;
import app.feed.ReportInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportStatusBottomSheetViewModelInteractors_Factory implements Factory<ReportInteractors> {
  private final Provider<SubmitPollVote> submitPollVoteProvider;

  private ReportStatusBottomSheetViewModelInteractors_Factory(
      Provider<SubmitPollVote> submitPollVoteProvider) {
    this.submitPollVoteProvider = submitPollVoteProvider;
  }

  @Override
  public ReportInteractors get() {
    // The provider is asked again on every call, and a new ReportInteractors is constructed each
    // time get runs.
    return newInstance(submitPollVoteProvider.get());
  }

  public static ReportStatusBottomSheetViewModelInteractors_Factory create(
      Provider<SubmitPollVote> submitPollVoteProvider) {
    return new ReportStatusBottomSheetViewModelInteractors_Factory(submitPollVoteProvider);
  }

  public static ReportInteractors newInstance(SubmitPollVote submitPollVote) {
    return new ReportInteractors(submitPollVote);
  }
}
