/*
 * Supplies GetEditHistoryList objects from an EditHistoryRepository and a TimelineRepository, both
 * resolved from stored providers on every get call. newInstance passes the two to the constructor
 * in that order.
 */
package com.torletor.app.features.timeline.details.edithistory.usecase;

import app.edithistory.EditHistoryRepository;

import timeline.TimelineRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.edithistory2.GetEditHistoryList;

public final class GetEditHistoryList_Factory implements Factory<GetEditHistoryList> {
  /**
   * Edit history repository, the first constructor argument.
   */
  private final Provider<EditHistoryRepository> editHistoryRepositoryProvider;

  /**
   * Timeline repository, the second argument; EditHistoryRepository_Factory also takes one.
   */
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private GetEditHistoryList_Factory(Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    this.editHistoryRepositoryProvider = editHistoryRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
  }

  @Override
  public GetEditHistoryList get() {
    // Both providers are resolved on each call, so the list use case gets fresh or shared
    // repositories according to their bindings.
    return newInstance(editHistoryRepositoryProvider.get(), timelineRepositoryProvider.get());
  }

  public static GetEditHistoryList_Factory create(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider) {
    return new GetEditHistoryList_Factory(editHistoryRepositoryProvider, timelineRepositoryProvider);
  }

  public static GetEditHistoryList newInstance(EditHistoryRepository editHistoryRepository,
      TimelineRepository timelineRepository) {
    // Static path that needs no providers.
    return new GetEditHistoryList(editHistoryRepository, timelineRepository);
  }
}
