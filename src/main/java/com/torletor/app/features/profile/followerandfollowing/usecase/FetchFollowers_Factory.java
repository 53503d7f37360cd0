package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchFollowersUseCase;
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
public final class FetchFollowers_Factory implements d_2<FetchFollowersUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowers_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowersUseCase get() {
    // Builds a new use case per call and fetches the repository again each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowers_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowers_Factory(accountsRepositoryProvider);
  }

  public static FetchFollowersUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowersUseCase(accountsRepository);
  }
}
