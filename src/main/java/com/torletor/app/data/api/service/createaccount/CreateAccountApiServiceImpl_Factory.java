package com.torletor.app.data.api.service.createaccount;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.feed.cache.CountryCodesListCache;

import app.account2.AccountCreationApiImpl;

/**
 * Builds a AccountCreationApiImpl from the API and country-codes cache providers. Each get()
 * returns a new service.
 */
public final class CreateAccountApiServiceImpl_Factory implements Factory {
  private final Provider<CreateAccountApi> createAccountApiProvider;

  private final Provider<CountryCodesListCache> countryCodesListCacheProvider;

  @Override
  public AccountCreationApiImpl get() {
    // The API provider is resolved before the cache provider, and each is called once per get().
    return newInstance(createAccountApiProvider.get(), countryCodesListCacheProvider.get());
  }

  private CreateAccountApiServiceImpl_Factory(
      Provider<CreateAccountApi> createAccountApiProvider,
      Provider<CountryCodesListCache> countryCodesListCacheProvider) {
    this.createAccountApiProvider = createAccountApiProvider;
    this.countryCodesListCacheProvider = countryCodesListCacheProvider;
  }

  public static CreateAccountApiServiceImpl_Factory create(
      Provider<CreateAccountApi> createAccountApiProvider,
      Provider<CountryCodesListCache> countryCodesListCacheProvider) {
    return new CreateAccountApiServiceImpl_Factory(createAccountApiProvider, countryCodesListCacheProvider);
  }

  /**
   * The order must match the AccountCreationApiImpl constructor. The two types differ, so a
   * swap does not compile.
   */
  public static AccountCreationApiImpl newInstance(CreateAccountApi createAccountApi,
      CountryCodesListCache countryCodesListCache) {
    return new AccountCreationApiImpl(createAccountApi, countryCodesListCache);
  }
}
