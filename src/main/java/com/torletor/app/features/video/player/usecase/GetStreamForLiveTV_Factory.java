/*
 * Builds a GetStreamForLiveTV from a CoroutineScope and a TvService, pulling both from their
 * providers on each get() call. create() only stores the providers, and newInstance() forwards
 * ready values to the constructor, scope first and then service.
 */
package com.torletor.app.features.video.player.usecase;

import usecase.GetStreamForLiveTV;

import app.tv.TvService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamForLiveTV_Factory implements Factory<GetStreamForLiveTV> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<TvService> tvApiProvider;

  private GetStreamForLiveTV_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<TvService> tvApiProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.tvApiProvider = tvApiProvider;
  }

  @Override
  public GetStreamForLiveTV get() {
    // Values are fetched at call time, so each result reflects how the providers scope their
    // values.
    return newInstance(externalScopeProvider.get(), tvApiProvider.get());
  }

  public static GetStreamForLiveTV_Factory create(
      Provider<CoroutineScope> externalScopeProvider, Provider<TvService> tvApiProvider) {
    return new GetStreamForLiveTV_Factory(externalScopeProvider, tvApiProvider);
  }

  public static GetStreamForLiveTV newInstance(CoroutineScope externalScope, TvService tvApi) {
    return new GetStreamForLiveTV(externalScope, tvApi);
  }
}
