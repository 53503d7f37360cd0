/*
 * Builds a LiveTVPing from a TvService and a CoroutineScope. Unlike the two stream use-case
 * factories, this one puts the service before the scope, matching LiveTVPing's constructor.
 * create() keeps the providers, and get() resolves both on each call.
 */
package com.torletor.app.features.video.player.usecase;

import usecase.LiveTVPing;

import app.tv.TvService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTVPing_Factory implements Factory<LiveTVPing> {
  private final Provider<TvService> tvApiProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private LiveTVPing_Factory(Provider<TvService> tvApiProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.tvApiProvider = tvApiProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LiveTVPing get() {
    // Both providers are read on every call; this factory caches neither value.
    return newInstance(tvApiProvider.get(), scopeProvider.get());
  }

  public static LiveTVPing_Factory create(Provider<TvService> tvApiProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new LiveTVPing_Factory(tvApiProvider, scopeProvider);
  }

  public static LiveTVPing newInstance(TvService tvApi, CoroutineScope scope) {
    return new LiveTVPing(tvApi, scope);
  }
}
