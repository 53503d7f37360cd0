/*
 * Builds a GroupProfileSearchInteractors from four use-case values, each drawn from its own
 * Provider. create wraps the four providers in a factory object, get pulls one value from each and
 * passes them to newInstance, and newInstance alone calls the GroupProfileSearchInteractors
 * constructor. The factory keeps no state beyond the four final provider references, which are set
 * once in the constructor.
 */
package com.torletor.app.features.groups.profile;

import app.groups.profile.GroupProfileSearchInteractors;

import usecase2.FetchGroupProfileSearch;
import usecase2.FetchGroupProfileSearchNext;
import usecase2.GetGroupProfileSearchResults;
import usecase2.GroupProfileSearchClearer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupProfileSearchInteractors_Factory implements Factory<GroupProfileSearchInteractors> {
  private final Provider<FetchGroupProfileSearch> fetchGroupProfileSearchProvider;

  private final Provider<FetchGroupProfileSearchNext> fetchGroupProfileSearchNextProvider;

  private final Provider<GetGroupProfileSearchResults> getGroupProfileSearchResultsProvider;

  /**
   * Supplies the GroupProfileSearchClearer that newInstance passes as the fourth constructor
   * argument.
   */
  private final Provider<GroupProfileSearchClearer> clearGroupProfileSearchProvider;

  @Override
  public GroupProfileSearchInteractors get() {
    // Each call queries all four providers, in argument order left to right, and returns a new
    // GroupProfileSearchInteractors. Whether the inner values are shared between calls is decided
    // by each Provider, not by this method.
    return newInstance(fetchGroupProfileSearchProvider.get(), fetchGroupProfileSearchNextProvider.get(), getGroupProfileSearchResultsProvider.get(), clearGroupProfileSearchProvider.get());
  }

  /**
   * Private, so create is the only way for other classes to obtain this factory.
   */
  private GroupProfileSearchInteractors_Factory(Provider<FetchGroupProfileSearch> fetchGroupProfileSearchProvider,
      Provider<FetchGroupProfileSearchNext> fetchGroupProfileSearchNextProvider,
      Provider<GetGroupProfileSearchResults> getGroupProfileSearchResultsProvider,
      Provider<GroupProfileSearchClearer> clearGroupProfileSearchProvider) {
    this.fetchGroupProfileSearchProvider = fetchGroupProfileSearchProvider;
    this.fetchGroupProfileSearchNextProvider = fetchGroupProfileSearchNextProvider;
    this.getGroupProfileSearchResultsProvider = getGroupProfileSearchResultsProvider;
    this.clearGroupProfileSearchProvider = clearGroupProfileSearchProvider;
  }

  public static GroupProfileSearchInteractors_Factory create(
      Provider<FetchGroupProfileSearch> fetchGroupProfileSearchProvider,
      Provider<FetchGroupProfileSearchNext> fetchGroupProfileSearchNextProvider,
      Provider<GetGroupProfileSearchResults> getGroupProfileSearchResultsProvider,
      Provider<GroupProfileSearchClearer> clearGroupProfileSearchProvider) {
    return new GroupProfileSearchInteractors_Factory(fetchGroupProfileSearchProvider, fetchGroupProfileSearchNextProvider, getGroupProfileSearchResultsProvider, clearGroupProfileSearchProvider);
  }

  /**
   * Builds the object from ready values without touching any provider; get delegates here, so both
   * paths construct it the same way.
   */
  public static GroupProfileSearchInteractors newInstance(FetchGroupProfileSearch fetchGroupProfileSearch,
      FetchGroupProfileSearchNext fetchGroupProfileSearchNext,
      GetGroupProfileSearchResults getGroupProfileSearchResults,
      GroupProfileSearchClearer clearGroupProfileSearch) {
    return new GroupProfileSearchInteractors(fetchGroupProfileSearch, fetchGroupProfileSearchNext, getGroupProfileSearchResults, clearGroupProfileSearch);
  }
}
