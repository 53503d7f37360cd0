package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.Unfollow;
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
public final class Unfollow_Factory implements d_2<Unfollow> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private Unfollow_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public Unfollow get() {
    // Builds a new Unfollow on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static Unfollow_Factory create(d_2<AccountsRepository> accountsRepositoryProvider) {
    return new Unfollow_Factory(accountsRepositoryProvider);
  }

  public static Unfollow newInstance(AccountsRepository accountsRepository) {
    return new Unfollow(accountsRepository);
  }
}
