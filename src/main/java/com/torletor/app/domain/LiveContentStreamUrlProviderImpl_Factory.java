/*
 * Creates LiveContentStreamUrlProviderImpl around a TvRepository, resolving the repository
 * provider only when get() runs, so each call builds a new instance from whatever the provider
 * returns.
 */
package com.torletor.app.domain;

import app.actions.LiveContentStreamUrlProviderImpl;

import app.data.repository.TvRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveContentStreamUrlProviderImpl_Factory implements Factory<LiveContentStreamUrlProviderImpl> {
  private final Provider<TvRepository> tvRepositoryProvider;

  // Private, so create is the only way to obtain the factory.
  private LiveContentStreamUrlProviderImpl_Factory(Provider<TvRepository> tvRepositoryProvider) {
    this.tvRepositoryProvider = tvRepositoryProvider;
  }

  @Override
  public LiveContentStreamUrlProviderImpl get() {
    return newInstance(tvRepositoryProvider.get());
  }

  public static LiveContentStreamUrlProviderImpl_Factory create(
      Provider<TvRepository> tvRepositoryProvider) {
    return new LiveContentStreamUrlProviderImpl_Factory(tvRepositoryProvider);
  }

  // Lets callers that already hold a TvRepository skip the provider; get() also uses it.
  public static LiveContentStreamUrlProviderImpl newInstance(TvRepository tvRepository) {
    return new LiveContentStreamUrlProviderImpl(tvRepository);
  }
}
