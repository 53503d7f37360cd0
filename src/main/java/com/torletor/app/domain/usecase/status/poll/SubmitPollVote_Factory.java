/*
 * Produces SubmitPollVote objects, each holding the TimelineRepository taken from the injected
 * provider when get() runs. The factory keeps only that provider. create() builds the factory,
 * since the constructor is private, and newInstance constructs a SubmitPollVote from a repository
 * the caller already has.
 */
package com.torletor.app.domain.usecase.status.poll;

import javax.inject.Provider;
import app.domain.poll.SubmitPollVote;
import timeline.TimelineRepository;

public final class SubmitPollVote_Factory implements Provider<SubmitPollVote> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private SubmitPollVote_Factory(Provider<TimelineRepository> timelineRepositoryProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public SubmitPollVote get() {
    return newInstance(timelineRepositoryProvider.get());
  }

  public static SubmitPollVote_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new SubmitPollVote_Factory(timelineRepositoryProvider);
  }

  public static SubmitPollVote newInstance(TimelineRepository timelineRepository) {
    return new SubmitPollVote(timelineRepository);
  }
}
