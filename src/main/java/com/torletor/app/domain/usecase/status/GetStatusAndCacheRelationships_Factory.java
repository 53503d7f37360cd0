package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

import oe.d_2;

import app.usecase.status.GetStatusAndCacheRelationships;

/**
 * The constructor order is repository, then group relationships, then user relationships. create
 * must receive providers in exactly that order, because all three fields share the type d_2.
 */
public final class GetStatusAndCacheRelationships_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 getGroupRelationshipsProvider;

  private final d_2 getUserRelationshipsProvider;

  private GetStatusAndCacheRelationships_Factory(d_2 statusRepositoryProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
  }

  @Override
  public GetStatusAndCacheRelationships get() {
    // GetGroupRelationships and GetUserRelationships are different types. Mixing up their
    // providers therefore fails with ClassCastException when get runs, not when the factory is
    // created.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
  }

  public static GetStatusAndCacheRelationships_Factory create(
      d_2 statusRepositoryProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider) {
    return new GetStatusAndCacheRelationships_Factory(statusRepositoryProvider, getGroupRelationshipsProvider, getUserRelationshipsProvider);
  }

  public static GetStatusAndCacheRelationships newInstance(AccountApi statusRepository,
      GetGroupRelationships getGroupRelationships, GetUserRelationships getUserRelationships) {
    return new GetStatusAndCacheRelationships(statusRepository, getGroupRelationships, getUserRelationships);
  }
}
