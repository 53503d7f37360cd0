package com.torletor.app.data.repository.ai;

import airepository.AIRepositoryImpl;

import com.squareup.moshi.Moshi;

import buildinfo.AppBuildInfo;

import app.data.ai.AiApi;

import app.data.ai.SseClient;

import oe.d_2;

public final class AIRepositoryImpl_Factory implements d_2 {
  private final d_2 truthAIApiServiceProvider;

  private final d_2 sseClientProvider;

  private final d_2 appBuildInfoProvider;

  private final d_2 moshiProvider;

  private AIRepositoryImpl_Factory(d_2 truthAIApiServiceProvider,
      d_2 sseClientProvider, d_2 appBuildInfoProvider,
      d_2 moshiProvider) {
    this.truthAIApiServiceProvider = truthAIApiServiceProvider;
    this.sseClientProvider = sseClientProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AIRepositoryImpl get() {
    return newInstance((AiApi) truthAIApiServiceProvider.get(), (SseClient) sseClientProvider.get(), (AppBuildInfo) appBuildInfoProvider.get(), (Moshi) moshiProvider.get());
  }

  public static AIRepositoryImpl_Factory create(d_2 truthAIApiServiceProvider,
      d_2 sseClientProvider, d_2 appBuildInfoProvider,
      d_2 moshiProvider) {
    return new AIRepositoryImpl_Factory(truthAIApiServiceProvider, sseClientProvider, appBuildInfoProvider, moshiProvider);
  }

  public static AIRepositoryImpl newInstance(AiApi truthAIApiService, SseClient sseClient,
      AppBuildInfo appBuildInfo, Moshi moshi) {
    return new AIRepositoryImpl(truthAIApiService, sseClient, appBuildInfo, moshi);
  }
}
