/*
 * Supplies GetStatusAndCacheRelationships objects built from an AccountApi plus the
 * GetGroupRelationships and GetUserRelationships use cases. create captures three providers
 * without calling them. Each get() pulls one value from each, casts it, and routes them through
 * newInstance to the constructor, so every call yields a new object. The class implements
 * javax.inject.Provider itself.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

import javax.inject.Provider;

import app.usecase.status.GetStatusAndCacheRelationships;

/**
 * The constructor order is repository, then group relationships, then user relationships. create
 * must receive providers in exactly that order, because all three fields share the type Provider.
 */
public final class GetStatusAndCacheRelationships_Factory implements Provider {
  /**
   * Raw Provider, cast to AccountApi in get(). Nothing checks its type before that call.
   */
  private final Provider statusRepositoryProvider;

  private final Provider getGroupRelationshipsProvider;

  private final Provider getUserRelationshipsProvider;

  private GetStatusAndCacheRelationships_Factory(Provider statusRepositoryProvider,
      Provider getGroupRelationshipsProvider,
      Provider getUserRelationshipsProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
  }

  @Override
  public GetStatusAndCacheRelationships get() {
    // The repository is fetched first, then group, then user relationships. A provider yielding
    // the wrong type fails here with ClassCastException rather than in create.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get());
  }

  public static GetStatusAndCacheRelationships_Factory create(
      Provider statusRepositoryProvider,
      Provider getGroupRelationshipsProvider,
      Provider getUserRelationshipsProvider) {
    return new GetStatusAndCacheRelationships_Factory(statusRepositoryProvider, getGroupRelationshipsProvider, getUserRelationshipsProvider);
  }

  /**
   * Static and needs no providers, for callers that already hold all three dependencies. Its
   * distinct parameter types make a swap a compile error here.
   */
  public static GetStatusAndCacheRelationships newInstance(AccountApi statusRepository,
      GetGroupRelationships getGroupRelationships, GetUserRelationships getUserRelationships) {
    return new GetStatusAndCacheRelationships(statusRepository, getGroupRelationships, getUserRelationships);
  }
}
