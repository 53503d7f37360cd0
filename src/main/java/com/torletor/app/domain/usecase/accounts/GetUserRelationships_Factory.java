/*
 * Builds GetUserRelationships use cases from providers of AccountsRepository and
 * GetGroupRelationships. create stores both providers, and get resolves each one per call and
 * forwards the results to newInstance. newInstance builds the use case directly from ready
 * dependencies, so the dependency order of its parameters is the one the constructor expects.
 */
package com.torletor.app.domain.usecase.accounts;

import app.data.repository.AccountsRepository;

import javax.inject.Provider;

import app.usecase.accounts.GetUserRelationships;

import app.usecase.groups.GetGroupRelationships;

public final class GetUserRelationships_Factory implements Provider {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<GetGroupRelationships> getGroupRelationshipsProvider;

  @Override
  public GetUserRelationships get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // group-relationships provider on each call; every call returns a new GetUserRelationships.
    return newInstance(accountsRepositoryProvider.get(), getGroupRelationshipsProvider.get());
  }

  private GetUserRelationships_Factory(Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
  }

  public static GetUserRelationships_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<GetGroupRelationships> getGroupRelationshipsProvider) {
    return new GetUserRelationships_Factory(accountsRepositoryProvider, getGroupRelationshipsProvider);
  }

  /**
   * Parameter order (repository, then group relationships) must match the GetUserRelationships
   * constructor; callers supplying ready objects skip the providers entirely.
   */
  public static GetUserRelationships newInstance(AccountsRepository accountsRepository,
      GetGroupRelationships getGroupRelationships) {
    return new GetUserRelationships(accountsRepository, getGroupRelationships);
  }
}
