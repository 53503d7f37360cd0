/*
 * Supplies EditHistoryInteractor objects to a Dagger graph from six stored providers, whose values
 * go to the interactor's constructor in a fixed order. create is the way to build the factory. get
 * resolves one value from each provider and hands them to newInstance. newInstance is the one
 * place the constructor is called, so a caller that already holds the six objects can skip the
 * providers.
 */
package com.torletor.app.features.timeline.details.edithistory;

import app.edithistory.EditHistoryInteractor;

import app.edithistory2.EditHistoryClearer;
import app.edithistory2.FetchEditHistory;
import app.edithistory2.FetchNextEditHistory;
import app.edithistory2.EditHistoryProvider;
import app.edithistory2.GetEditHistoryList;

import app.usecase.groups.UpdateGroupCache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EditHistoryInteractor from six providers. Each get() call asks every provider again, so
 * every call yields a new interactor set. Two calls share a dependency only if the Provider passed
 * to create returns a shared instance.
 */
public final class EditHistoryInteractors_Factory implements Factory<EditHistoryInteractor> {
  /**
   * The providers themselves are kept, not their values, so nothing is resolved until get runs.
   */
  private final Provider<GetEditHistoryList> getEditHistoryListProvider;

  private final Provider<FetchEditHistory> fetchEditHistoryProvider;

  private final Provider<FetchNextEditHistory> fetchNextEditHistoryProvider;

  /**
   * The field is named getNextPageUrlProvider but is typed as an EditHistoryProvider provider, and
   * it fills the interactor's fourth constructor slot.
   */
  private final Provider<EditHistoryProvider> getNextPageUrlProvider;

  private final Provider<EditHistoryClearer> clearEditHistoryProvider;

  private final Provider<UpdateGroupCache> updateGroupCacheProvider;

  /**
   * Private, so create is the only way in from outside; the constructor only stores references and
   * resolves nothing.
   */
  private EditHistoryInteractors_Factory(Provider<GetEditHistoryList> getEditHistoryListProvider,
      Provider<FetchEditHistory> fetchEditHistoryProvider,
      Provider<FetchNextEditHistory> fetchNextEditHistoryProvider,
      Provider<EditHistoryProvider> getNextPageUrlProvider,
      Provider<EditHistoryClearer> clearEditHistoryProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    this.getEditHistoryListProvider = getEditHistoryListProvider;
    this.fetchEditHistoryProvider = fetchEditHistoryProvider;
    this.fetchNextEditHistoryProvider = fetchNextEditHistoryProvider;
    this.getNextPageUrlProvider = getNextPageUrlProvider;
    this.clearEditHistoryProvider = clearEditHistoryProvider;
    this.updateGroupCacheProvider = updateGroupCacheProvider;
  }

  @Override
  public EditHistoryInteractor get() {
    // Java evaluates these arguments left to right, so the providers run in constructor order. A
    // provider that throws stops the call before any interactor is built.
    return newInstance(getEditHistoryListProvider.get(), fetchEditHistoryProvider.get(), fetchNextEditHistoryProvider.get(), getNextPageUrlProvider.get(), clearEditHistoryProvider.get(), updateGroupCacheProvider.get());
  }

  /**
   * The six parameter types are all distinct, so swapping two providers fails to compile rather
   * than miswiring the interactor.
   */
  public static EditHistoryInteractors_Factory create(
      Provider<GetEditHistoryList> getEditHistoryListProvider,
      Provider<FetchEditHistory> fetchEditHistoryProvider,
      Provider<FetchNextEditHistory> fetchNextEditHistoryProvider,
      Provider<EditHistoryProvider> getNextPageUrlProvider,
      Provider<EditHistoryClearer> clearEditHistoryProvider,
      Provider<UpdateGroupCache> updateGroupCacheProvider) {
    return new EditHistoryInteractors_Factory(getEditHistoryListProvider, fetchEditHistoryProvider, fetchNextEditHistoryProvider, getNextPageUrlProvider, clearEditHistoryProvider, updateGroupCacheProvider);
  }

  /**
   * Static, so callers holding ready objects can build an interactor without a factory; the
   * arguments pass through unchanged.
   */
  public static EditHistoryInteractor newInstance(GetEditHistoryList getEditHistoryList,
      FetchEditHistory fetchEditHistory, FetchNextEditHistory fetchNextEditHistory,
      EditHistoryProvider getNextPageUrl, EditHistoryClearer clearEditHistory,
      UpdateGroupCache updateGroupCache) {
    return new EditHistoryInteractor(getEditHistoryList, fetchEditHistory, fetchNextEditHistory, getNextPageUrl, clearEditHistory, updateGroupCache);
  }
}
