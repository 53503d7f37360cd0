package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.Follow;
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
public final class Follow_Factory implements d_2<Follow> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private Follow_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public Follow get() {
    // Builds a new Follow on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static Follow_Factory create(d_2<AccountsRepository> accountsRepositoryProvider) {
    return new Follow_Factory(accountsRepositoryProvider);
  }

  public static Follow newInstance(AccountsRepository accountsRepository) {
    return new Follow(accountsRepository);
  }
}
