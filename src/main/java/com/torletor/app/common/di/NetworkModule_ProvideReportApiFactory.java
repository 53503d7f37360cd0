/*
 * Supplies ReportApi: get() resolves Retrofit and passes it through the static provideReportApi to
 * the module. A null result there raises NullPointerException. The factory holds only the Retrofit
 * provider.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.report.ReportApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideReportApiFactory implements Provider<ReportApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideReportApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    return provideReportApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReportApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReportApiFactory(retrofitProvider);
  }

  public static ReportApi provideReportApi(Retrofit retrofit) {
    ReportApi _result = NetworkModule.INSTANCE.provideReportApi(retrofit);
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }
}
