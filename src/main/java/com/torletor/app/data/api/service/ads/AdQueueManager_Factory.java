/*
 * Supplies AdQueueManager objects wired to an AdsApiService, a TimelineRepository and a
 * CoroutineScope. create stores one provider for each, and every get() asks all three, in that
 * order, then passes the values to newInstance to construct a new manager. newInstance can also be
 * called directly with ready values when the three objects are built by hand.
 */
package com.torletor.app.data.api.service.ads;

import timeline.TimelineRepository;

import kotlinx.coroutines.CoroutineScope;

import ads.AdQueueManager;
import ads.AdsApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdQueueManager_Factory implements Factory<AdQueueManager> {
  private final Provider<AdsApiService> adsApiServiceProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  @Override
  public AdQueueManager get() {
    return newInstance(adsApiServiceProvider.get(), timelineRepositoryProvider.get(), externalScopeProvider.get());
  }

  /**
   * Private, so the only way to obtain this factory is create, which forwards the three providers
   * unchanged.
   */
  private AdQueueManager_Factory(Provider<AdsApiService> adsApiServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.adsApiServiceProvider = adsApiServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public static AdQueueManager_Factory create(Provider<AdsApiService> adsApiServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AdQueueManager_Factory(adsApiServiceProvider, timelineRepositoryProvider, externalScopeProvider);
  }

  public static AdQueueManager newInstance(AdsApiService adsApiService,
      TimelineRepository timelineRepository, CoroutineScope externalScope) {
    return new AdQueueManager(adsApiService, timelineRepository, externalScope);
  }
}
