package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchVerifiedFollowersNextUseCase;
import oe.d_2;
import app.data.repository.AccountsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FetchVerifiedFollowersNext_Factory implements d_2<FetchVerifiedFollowersNextUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchVerifiedFollowersNext_Factory(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchVerifiedFollowersNextUseCase get() {
    // Builds a new use case on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchVerifiedFollowersNext_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchVerifiedFollowersNext_Factory(accountsRepositoryProvider);
  }

  public static FetchVerifiedFollowersNextUseCase newInstance(
      AccountsRepository accountsRepository) {
    return new FetchVerifiedFollowersNextUseCase(accountsRepository);
  }
}
