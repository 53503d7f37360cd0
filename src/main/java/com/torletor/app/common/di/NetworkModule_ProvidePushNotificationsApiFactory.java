/*
 * Supplies PushNotificationsApi: every get() resolves Retrofit from its provider and forwards it
 * through the static providePushNotificationsApi to the module. That method throws
 * NullPointerException instead of returning null. The constructor is private, so the component
 * builds the factory through create().
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.push.PushNotificationsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePushNotificationsApiFactory implements Provider<PushNotificationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePushNotificationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushNotificationsApi get() {
    return providePushNotificationsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePushNotificationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePushNotificationsApiFactory(retrofitProvider);
  }

  public static PushNotificationsApi providePushNotificationsApi(Retrofit retrofit) {
    PushNotificationsApi _result = NetworkModule.INSTANCE.providePushNotificationsApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
