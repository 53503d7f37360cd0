/*
 * Makes FetchUserRelationships operations for dependency injection from an AccountsRepository
 * drawn from its one provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchUserRelationships;
import javax.inject.Provider;
import app.data.repository.AccountsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FetchUserRelationships_Factory implements Provider<FetchUserRelationships> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private FetchUserRelationships_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchUserRelationships get() {
    // Repeated calls construct separate FetchUserRelationships objects. Whether they share a
    // repository is up to the provider's scoping.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchUserRelationships_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchUserRelationships_Factory(accountsRepositoryProvider);
  }

  // Used by get(), and callable on its own when a repository is already at hand, bypassing the
  // provider.
  public static FetchUserRelationships newInstance(AccountsRepository accountsRepository) {
    return new FetchUserRelationships(accountsRepository);
  }
}
