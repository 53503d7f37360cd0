/*
 * Supplies MessagesApi: each get() resolves Retrofit from its provider and hands it to the module
 * through the static provideMessagesApi. That helper throws NullPointerException if the module
 * returns null. The private constructor leaves create() as the only way to build the factory.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.messages.MessagesApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMessagesApiFactory implements Provider<MessagesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMessagesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    return provideMessagesApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMessagesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMessagesApiFactory(retrofitProvider);
  }

  public static MessagesApi provideMessagesApi(Retrofit retrofit) {
    MessagesApi _result = NetworkModule.INSTANCE.provideMessagesApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
