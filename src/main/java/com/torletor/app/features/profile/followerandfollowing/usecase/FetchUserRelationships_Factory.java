package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchUserRelationshipsUseCase;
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
public final class FetchUserRelationships_Factory implements d_2<FetchUserRelationshipsUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchUserRelationships_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchUserRelationshipsUseCase get() {
    // Builds a new use case on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchUserRelationships_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchUserRelationships_Factory(accountsRepositoryProvider);
  }

  public static FetchUserRelationshipsUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchUserRelationshipsUseCase(accountsRepository);
  }
}
