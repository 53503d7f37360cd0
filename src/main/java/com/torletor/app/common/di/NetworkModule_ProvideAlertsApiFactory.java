/*
 * Exposes AlertsApi to Dagger. get obtains a Retrofit, and provideAlertsApi forwards it to
 * NetworkModule.INSTANCE, then checks that the returned service is not null.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.alerts.AlertsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAlertsApiFactory implements Provider<AlertsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAlertsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertsApi get() {
    return provideAlertsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAlertsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAlertsApiFactory(retrofitProvider);
  }

  public static AlertsApi provideAlertsApi(Retrofit retrofit) {
    AlertsApi api = NetworkModule.INSTANCE.provideAlertsApi(retrofit);
    // checkNotNullFromProvides converts a null module result into an immediate
    // NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
