/*
 * Supplies MuteUser use cases through Dagger's typed Factory interface. create stores an
 * AccountsRepository provider, get resolves it per call, and newInstance builds the MuteUser from
 * the resulting repository.
 */
package com.torletor.app.domain.usecase.accounts.muteuser;

import app.data.repository.AccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.mute.MuteUser;

public final class MuteUser_Factory implements Factory<MuteUser> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public MuteUser get() {
    // A new MuteUser is built on every call, each one holding the repository the provider returned
    // for that call.
    return newInstance(accountsRepositoryProvider.get());
  }

  private MuteUser_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static MuteUser_Factory create(Provider<AccountsRepository> accountsRepositoryProvider) {
    return new MuteUser_Factory(accountsRepositoryProvider);
  }

  public static MuteUser newInstance(AccountsRepository accountsRepository) {
    return new MuteUser(accountsRepository);
  }
}
