package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchFollowersNextUseCase;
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
public final class FetchFollowersNext_Factory implements d_2<FetchFollowersNextUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowersNext_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowersNextUseCase get() {
    // Builds a new use case on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowersNext_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowersNext_Factory(accountsRepositoryProvider);
  }

  public static FetchFollowersNextUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowersNextUseCase(accountsRepository);
  }
}
