/*
 * Supplies PredictionsApi by resolving Retrofit on each get() and handing it to the module through
 * the static providePredictionsApi. That method throws NullPointerException if the module returns
 * null. The static method can also be called directly with a Retrofit already in hand.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.predictions.PredictionsApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePredictionsApiFactory implements Provider<PredictionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePredictionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PredictionsApi get() {
    return providePredictionsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePredictionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePredictionsApiFactory(retrofitProvider);
  }

  public static PredictionsApi providePredictionsApi(Retrofit retrofit) {
    PredictionsApi _result = NetworkModule.INSTANCE.providePredictionsApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
