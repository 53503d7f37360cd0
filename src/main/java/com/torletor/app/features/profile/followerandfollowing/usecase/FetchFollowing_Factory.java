package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchFollowingUseCase;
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
public final class FetchFollowing_Factory implements d_2<FetchFollowingUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowing_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowingUseCase get() {
    // Builds a new use case per call and fetches the repository again each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowing_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowing_Factory(accountsRepositoryProvider);
  }

  public static FetchFollowingUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowingUseCase(accountsRepository);
  }
}
