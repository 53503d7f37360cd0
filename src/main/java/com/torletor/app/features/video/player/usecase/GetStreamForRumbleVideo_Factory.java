/*
 * Builds a GetStreamForRumble from a CoroutineScope and a RumbleApiService. create() stores the
 * two providers without invoking them. Each get() call then reads both and hands them to
 * newInstance(), which forwards them to the constructor with the scope first.
 */
package com.torletor.app.features.video.player.usecase;

import usecase.GetStreamForRumble;

import rumble.RumbleApiService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamForRumbleVideo_Factory implements Factory<GetStreamForRumble> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<RumbleApiService> rumbleApiServiceProvider;

  private GetStreamForRumbleVideo_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<RumbleApiService> rumbleApiServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.rumbleApiServiceProvider = rumbleApiServiceProvider;
  }

  @Override
  public GetStreamForRumble get() {
    return newInstance(externalScopeProvider.get(), rumbleApiServiceProvider.get());
  }

  public static GetStreamForRumbleVideo_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<RumbleApiService> rumbleApiServiceProvider) {
    return new GetStreamForRumbleVideo_Factory(externalScopeProvider, rumbleApiServiceProvider);
  }

  /**
   * Usable directly when both dependencies already exist, bypassing the providers and this
   * factory's stored state.
   */
  public static GetStreamForRumble newInstance(CoroutineScope externalScope,
      RumbleApiService rumbleApiService) {
    return new GetStreamForRumble(externalScope, rumbleApiService);
  }
}
