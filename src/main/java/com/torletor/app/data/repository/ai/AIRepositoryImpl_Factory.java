/*
 * Assembles an AIRepositoryImpl from four collaborators, an AiApi, an SseClient, an AppBuildInfo
 * and a Moshi instance, each behind its own Provider. The class implements javax.inject.Provider
 * itself rather than the Dagger Factory interface. create() captures the providers, and get()
 * resolves all four and passes them to newInstance(), which only calls the constructor.
 */
package com.torletor.app.data.repository.ai;

import app.ai.AIRepositoryImpl;

import com.squareup.moshi.Moshi;

import buildinfo.AppBuildInfo;

import app.data.ai.AiApi;

import app.data.ai.SseClient;

import javax.inject.Provider;

public final class AIRepositoryImpl_Factory implements Provider {
  private final Provider truthAIApiServiceProvider;

  private final Provider sseClientProvider;

  private final Provider appBuildInfoProvider;

  private final Provider moshiProvider;

  private AIRepositoryImpl_Factory(Provider truthAIApiServiceProvider,
      Provider sseClientProvider, Provider appBuildInfoProvider,
      Provider moshiProvider) {
    this.truthAIApiServiceProvider = truthAIApiServiceProvider;
    this.sseClientProvider = sseClientProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AIRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried once per call in the
    // order AiApi, SseClient, AppBuildInfo, Moshi, and a new repository is built each time.
    return newInstance((AiApi) truthAIApiServiceProvider.get(), (SseClient) sseClientProvider.get(), (AppBuildInfo) appBuildInfoProvider.get(), (Moshi) moshiProvider.get());
  }

  public static AIRepositoryImpl_Factory create(Provider truthAIApiServiceProvider,
      Provider sseClientProvider, Provider appBuildInfoProvider,
      Provider moshiProvider) {
    return new AIRepositoryImpl_Factory(truthAIApiServiceProvider, sseClientProvider, appBuildInfoProvider, moshiProvider);
  }

  public static AIRepositoryImpl newInstance(AiApi truthAIApiService, SseClient sseClient,
      AppBuildInfo appBuildInfo, Moshi moshi) {
    return new AIRepositoryImpl(truthAIApiService, sseClient, appBuildInfo, moshi);
  }
}
