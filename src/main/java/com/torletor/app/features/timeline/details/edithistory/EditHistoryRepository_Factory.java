/*
 * Supplies EditHistoryRepository objects by resolving an AccountApi, a TimelineRepository and a
 * GetTruthDetails from stored providers and passing them to the repository's constructor. create
 * builds the factory, get resolves all three on each call, and newInstance does the construction.
 */
package com.torletor.app.features.timeline.details.edithistory;

import app.status.AccountApi;

import app.edithistory.EditHistoryRepository;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.GetTruthDetails;

public final class EditHistoryRepository_Factory implements Factory<EditHistoryRepository> {
  /**
   * Named statusRepositoryProvider but typed as an AccountApi provider; its value becomes the
   * repository's first constructor argument.
   */
  private final Provider<AccountApi> statusRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<GetTruthDetails> getTruthDetailsProvider;

  private EditHistoryRepository_Factory(Provider<AccountApi> statusRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GetTruthDetails> getTruthDetailsProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.getTruthDetailsProvider = getTruthDetailsProvider;
  }

  @Override
  public EditHistoryRepository get() {
    // Each call asks all three providers again, so two repositories share a collaborator only if
    // that provider hands back a shared instance.
    return newInstance(statusRepositoryProvider.get(), timelineRepositoryProvider.get(), getTruthDetailsProvider.get());
  }

  public static EditHistoryRepository_Factory create(
      Provider<AccountApi> statusRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GetTruthDetails> getTruthDetailsProvider) {
    return new EditHistoryRepository_Factory(statusRepositoryProvider, timelineRepositoryProvider, getTruthDetailsProvider);
  }

  public static EditHistoryRepository newInstance(AccountApi statusRepository,
      TimelineRepository timelineRepository, GetTruthDetails getTruthDetails) {
    return new EditHistoryRepository(statusRepository, timelineRepository, getTruthDetails);
  }
}
