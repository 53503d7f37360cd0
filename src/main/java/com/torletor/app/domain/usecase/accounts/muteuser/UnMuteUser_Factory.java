/*
 * Supplies UnMuteUser use cases through Dagger's typed Factory interface. create stores an
 * AccountsRepository provider, and get resolves it per call and hands it to newInstance, which
 * builds the use case.
 */
package com.torletor.app.domain.usecase.accounts.muteuser;

import app.data.repository.AccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.mute.UnMuteUser;

public final class UnMuteUser_Factory implements Factory<UnMuteUser> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public UnMuteUser get() {
    // Each call returns a separate UnMuteUser built from the repository the provider returns at
    // that moment.
    return newInstance(accountsRepositoryProvider.get());
  }

  private UnMuteUser_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static UnMuteUser_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new UnMuteUser_Factory(accountsRepositoryProvider);
  }

  public static UnMuteUser newInstance(AccountsRepository accountsRepository) {
    return new UnMuteUser(accountsRepository);
  }
}
