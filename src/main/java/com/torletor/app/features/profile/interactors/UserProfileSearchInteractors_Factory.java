/*
 * Builds a UserProfileSearchInteractors from eight providers: create() stores them, and each get()
 * resolves every provider once, casts each value to the parameter type newInstance expects, and
 * constructs a new instance. The class implements the raw Provider type, so code holding it as a
 * Provider sees get() return Object. Code holding the factory type sees the covariant
 * UserProfileSearchInteractors return. Argument order is the only link between each field and its
 * constructor slot.
 */
package com.torletor.app.features.profile.interactors;

import app.userprofile.interactors.UserProfileSearchInteractors;

import app.profile.usecase.ClearProfileCaches;
import app.profile.usecase.GetSearchResultsList;
import app.profile.usecase.GroupRelationshipsProvider;
import app.profile.usecase.PerformUserProfileSearch;
import app.profile.usecase.PerformUserProfileSearchNext;
import app.profile.usecase.ProfileProvider;
import app.profile.usecase.SaveLinkHeader;
import app.profile.usecase.UserRelationshipsProvider;

import javax.inject.Provider;

public final class UserProfileSearchInteractors_Factory implements Provider {
  private final Provider performSearchProvider;

  private final Provider performSearchNextProvider;

  private final Provider getSearchResultsListProvider;

  /**
   * get() casts this provider's value to ProfileProvider, and newInstance passes it on as
   * getSearchLinkHeader.
   */
  private final Provider getSearchLinkHeaderProvider;

  /**
   * Its value is cast to SaveLinkHeader in get().
   */
  private final Provider setSearchLinkHeaderProvider;

  /**
   * Its value is cast to ClearProfileCaches in get().
   */
  private final Provider clearSearchProvider;

  /**
   * This field and the next are cast to UserRelationshipsProvider and GroupRelationshipsProvider
   * in get(), becoming the last two arguments of newInstance.
   */
  private final Provider getUserRelationshipsUpdatesProvider;

  private final Provider getGroupRelationshipsUpdatesProvider;

  /**
   * All eight parameters share the type Provider, so swapped arguments still compile. The order must
   * match create() and the casts in get().
   */
  private UserProfileSearchInteractors_Factory(
      Provider performSearchProvider,
      Provider performSearchNextProvider,
      Provider getSearchResultsListProvider,
      Provider getSearchLinkHeaderProvider,
      Provider setSearchLinkHeaderProvider,
      Provider clearSearchProvider,
      Provider getUserRelationshipsUpdatesProvider,
      Provider getGroupRelationshipsUpdatesProvider) {
    this.performSearchProvider = performSearchProvider;
    this.performSearchNextProvider = performSearchNextProvider;
    this.getSearchResultsListProvider = getSearchResultsListProvider;
    this.getSearchLinkHeaderProvider = getSearchLinkHeaderProvider;
    this.setSearchLinkHeaderProvider = setSearchLinkHeaderProvider;
    this.clearSearchProvider = clearSearchProvider;
    this.getUserRelationshipsUpdatesProvider = getUserRelationshipsUpdatesProvider;
    this.getGroupRelationshipsUpdatesProvider = getGroupRelationshipsUpdatesProvider;
  }

  @Override
  public UserProfileSearchInteractors get() {
    // The cast order here must follow the newInstance parameter list. Since all eight fields are
    // raw Provider, a provider in the wrong slot compiles and fails only at this point with a
    // ClassCastException.
    return newInstance((PerformUserProfileSearch) performSearchProvider.get(), (PerformUserProfileSearchNext) performSearchNextProvider.get(), (GetSearchResultsList) getSearchResultsListProvider.get(), (ProfileProvider) getSearchLinkHeaderProvider.get(), (SaveLinkHeader) setSearchLinkHeaderProvider.get(), (ClearProfileCaches) clearSearchProvider.get(), (UserRelationshipsProvider) getUserRelationshipsUpdatesProvider.get(), (GroupRelationshipsProvider) getGroupRelationshipsUpdatesProvider.get());
  }

  public static UserProfileSearchInteractors_Factory create(
      Provider performSearchProvider,
      Provider performSearchNextProvider,
      Provider getSearchResultsListProvider,
      Provider getSearchLinkHeaderProvider,
      Provider setSearchLinkHeaderProvider,
      Provider clearSearchProvider,
      Provider getUserRelationshipsUpdatesProvider,
      Provider getGroupRelationshipsUpdatesProvider) {
    // No checks are made here, so a null provider is found only when get() calls it and a
    // NullPointerException is thrown.
    return new UserProfileSearchInteractors_Factory(performSearchProvider, performSearchNextProvider, getSearchResultsListProvider, getSearchLinkHeaderProvider, setSearchLinkHeaderProvider, clearSearchProvider, getUserRelationshipsUpdatesProvider, getGroupRelationshipsUpdatesProvider);
  }

  public static UserProfileSearchInteractors newInstance(PerformUserProfileSearch performSearch,
      PerformUserProfileSearchNext performSearchNext, GetSearchResultsList getSearchResultsList,
      ProfileProvider getSearchLinkHeader, SaveLinkHeader setSearchLinkHeader,
      ClearProfileCaches clearSearch, UserRelationshipsProvider getUserRelationshipsUpdates,
      GroupRelationshipsProvider getGroupRelationshipsUpdates) {
    // Takes values that are already resolved, so callers can build the interactors without going
    // through any provider.
    return new UserProfileSearchInteractors(performSearch, performSearchNext, getSearchResultsList, getSearchLinkHeader, setSearchLinkHeader, clearSearch, getUserRelationshipsUpdates, getGroupRelationshipsUpdates);
  }
}
