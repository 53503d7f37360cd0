/*
 * Assembles CreateAccountRepository from an account-creation API, the preferences manager, a Moshi
 * instance and a country-code cache. create() stores the four Providers through the private
 * constructor. get() resolves them in order and forwards the values to newInstance(), which
 * invokes the repository constructor.
 */
package com.torletor.app.data.repository;

import app.preferences.PreferencesManager;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.account2.AccountCreationApi;
import app.feed.cache.CountryCodesListCache;

/**
 * CreateAccountRepository has no import, so Java resolves it from this package, unlike the sibling
 * repositories imported from app.data.repository.
 */
public final class CreateAccountRepository_Factory implements Factory<CreateAccountRepository> {
  private final Provider<AccountCreationApi> createAccountApiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CountryCodesListCache> countryCodesListCacheProvider;

  /**
   * Private, so create() is the only way to obtain a factory, and the arguments are stored without
   * any checks.
   */
  private CreateAccountRepository_Factory(Provider<AccountCreationApi> createAccountApiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Moshi> moshiProvider,
      Provider<CountryCodesListCache> countryCodesListCacheProvider) {
    this.createAccountApiProvider = createAccountApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.moshiProvider = moshiProvider;
    this.countryCodesListCacheProvider = countryCodesListCacheProvider;
  }

  /**
   * Resolves the API, preferences, Moshi and country-code cache Provider values on every call and
   * returns a new CreateAccountRepository. None of them is checked for null here.
   */
  @Override
  public CreateAccountRepository get() {
    return newInstance(createAccountApiProvider.get(), preferencesManagerProvider.get(), moshiProvider.get(), countryCodesListCacheProvider.get());
  }

  public static CreateAccountRepository_Factory create(
      Provider<AccountCreationApi> createAccountApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Moshi> moshiProvider,
      Provider<CountryCodesListCache> countryCodesListCacheProvider) {
    return new CreateAccountRepository_Factory(createAccountApiProvider, preferencesManagerProvider, moshiProvider, countryCodesListCacheProvider);
  }

  /**
   * All four parameter types differ, so a swapped argument here fails to compile rather than
   * wiring in the wrong dependency.
   */
  public static CreateAccountRepository newInstance(AccountCreationApi createAccountApi,
      PreferencesManager preferencesManager, Moshi moshi,
      CountryCodesListCache countryCodesListCache) {
    return new CreateAccountRepository(createAccountApi, preferencesManager, moshi, countryCodesListCache);
  }
}
