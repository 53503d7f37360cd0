/*
 * Exposes GroupsApi to Dagger. get obtains a Retrofit from the stored provider, and
 * provideGroupsApi forwards it to NetworkModule.INSTANCE, then null-checks the service it
 * receives.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.groups.GroupsApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGroupsApiFactory implements Provider<GroupsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideGroupsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupsApi get() {
    return provideGroupsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGroupsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGroupsApiFactory(retrofitProvider);
  }

  public static GroupsApi provideGroupsApi(Retrofit retrofit) {
    GroupsApi api = NetworkModule.INSTANCE.provideGroupsApi(retrofit);
    // Throws a NullPointerException if the module returned null, so the failure surfaces at
    // provision time.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
