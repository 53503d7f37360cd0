/*
 * Supplies FetchVerifiedFollowersNext operations to the injection graph, building each from an
 * AccountsRepository obtained through the stored provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchVerifiedFollowersNext;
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
public final class FetchVerifiedFollowersNext_Factory implements Provider<FetchVerifiedFollowersNext> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  // Private, so instances come only from create(); the provider is saved but not called until
  // get().
  private FetchVerifiedFollowersNext_Factory(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchVerifiedFollowersNext get() {
    // Each call fetches a repository and returns a new operation; nothing is cached here.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchVerifiedFollowersNext_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchVerifiedFollowersNext_Factory(accountsRepositoryProvider);
  }

  // Direct path without the provider.
  public static FetchVerifiedFollowersNext newInstance(
      AccountsRepository accountsRepository) {
    return new FetchVerifiedFollowersNext(accountsRepository);
  }
}
