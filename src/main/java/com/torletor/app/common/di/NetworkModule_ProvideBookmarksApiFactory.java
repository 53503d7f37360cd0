/*
 * Exposes BookmarksApi to Dagger. get fetches a Retrofit from the stored provider and passes it to
 * NetworkModule.INSTANCE.provideBookmarksApi, whose result must be non-null to be returned.
 */
package com.torletor.app.common.di;

import com.torletor.app.data.api.service.bookmarks.BookmarksApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBookmarksApiFactory implements Provider<BookmarksApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideBookmarksApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmarksApi get() {
    return provideBookmarksApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBookmarksApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBookmarksApiFactory(retrofitProvider);
  }

  public static BookmarksApi provideBookmarksApi(Retrofit retrofit) {
    BookmarksApi api = NetworkModule.INSTANCE.provideBookmarksApi(retrofit);
    // Fails with a NullPointerException on a null result, so a null BookmarksApi never enters the
    // graph.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
