package com.torletor.app.data.repository;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;

import app.data.repository.AccountsRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds three Provider references and resolves none of them until get(). The constructor is private, so
 * create() is the only way to build one.
 */
public final class AccountsRepository_Factory implements Factory<AccountsRepository> {
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private AccountsRepository_Factory(Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Every call yields a new AccountsRepository. Whether the three dependencies are shared across
   * calls depends on what each Provider returns.
   */
  @Override
  public AccountsRepository get() {
    return newInstance(accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), externalScopeProvider.get());
  }

  public static AccountsRepository_Factory create(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AccountsRepository_Factory(accountsApiServiceProvider, userRelationshipsCacheProvider, externalScopeProvider);
  }

  public static AccountsRepository newInstance(AccountsApiService accountsApiService,
      UserRelationshipsCache userRelationshipsCache, CoroutineScope externalScope) {
    return new AccountsRepository(accountsApiService, userRelationshipsCache, externalScope);
  }
}
