/*
 * Builds GetRelationshipByAccountId use cases from a provider of UserRelationshipsCache. create
 * wraps the provider, get resolves it and passes the cache to newInstance, and newInstance calls
 * the use case constructor; code that already holds a cache can call newInstance directly.
 */
package com.torletor.app.domain.usecase.accounts;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

import app.usecase.accounts.GetRelationshipByAccountId;

public final class GetRelationshipByAccountId_Factory implements Provider {
  private final Provider<UserRelationshipsCache> relationshipsCacheProvider;

  @Override
  public GetRelationshipByAccountId get() {
    // Asks the provider for a cache on every call and returns a new use case each time.
    return newInstance(relationshipsCacheProvider.get());
  }

  /**
   * Private, so create is the only way to obtain this factory; the provider is stored without a
   * null check, so a null one fails only when get is first called.
   */
  private GetRelationshipByAccountId_Factory(
      Provider<UserRelationshipsCache> relationshipsCacheProvider) {
    this.relationshipsCacheProvider = relationshipsCacheProvider;
  }

  public static GetRelationshipByAccountId_Factory create(
      Provider<UserRelationshipsCache> relationshipsCacheProvider) {
    return new GetRelationshipByAccountId_Factory(relationshipsCacheProvider);
  }

  public static GetRelationshipByAccountId newInstance(UserRelationshipsCache relationshipsCache) {
    return new GetRelationshipByAccountId(relationshipsCache);
  }
}
