/*
 * Exposes AnnouncementsApi to Dagger. get pulls a Retrofit from the stored provider and delegates
 * creation to NetworkModule.INSTANCE.provideAnnouncementsApi. The static method can also be called
 * directly with a Retrofit and performs the same null check.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.announcements.AnnouncementsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAnnouncementsApiFactory implements Provider<AnnouncementsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAnnouncementsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementsApi get() {
    return provideAnnouncementsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnnouncementsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnnouncementsApiFactory(retrofitProvider);
  }

  public static AnnouncementsApi provideAnnouncementsApi(Retrofit retrofit) {
    AnnouncementsApi api = NetworkModule.INSTANCE.provideAnnouncementsApi(retrofit);
    // Throws a NullPointerException when the module returns null, so injected code can rely on a
    // non-null AnnouncementsApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
