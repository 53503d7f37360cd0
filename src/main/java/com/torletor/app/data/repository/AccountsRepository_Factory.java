package com.torletor.app.data.repository;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;

import app.data.repository.AccountsRepository;

import gg.z_2;

import oe.d_2;

/**
 * Holds three d_2 references and resolves none of them until get(). The constructor is private, so
 * create() is the only way to build one.
 */
public final class AccountsRepository_Factory implements d_2<AccountsRepository> {
  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<z_2> externalScopeProvider;

  private AccountsRepository_Factory(d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<z_2> externalScopeProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Every call yields a new AccountsRepository. Whether the three dependencies are shared across
   * calls depends on what each d_2 returns.
   */
  @Override
  public AccountsRepository get() {
    return newInstance(accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), externalScopeProvider.get());
  }

  public static AccountsRepository_Factory create(
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<z_2> externalScopeProvider) {
    return new AccountsRepository_Factory(accountsApiServiceProvider, userRelationshipsCacheProvider, externalScopeProvider);
  }

  public static AccountsRepository newInstance(AccountsApiService accountsApiService,
      UserRelationshipsCache userRelationshipsCache, z_2 externalScope) {
    return new AccountsRepository(accountsApiService, userRelationshipsCache, externalScope);
  }
}
