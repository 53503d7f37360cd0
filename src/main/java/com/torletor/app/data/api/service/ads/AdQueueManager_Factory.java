package com.torletor.app.data.api.service.ads;

import timeline.TimelineRepository;

import gg.z_2;

import ads.AdQueueManager;
import ads.AdsApiService;

import oe.d_2;

/**
 * Builds a new AdQueueManager on each get() from the ads API, the timeline repository and
 * externalScopeProvider.
 */
public final class AdQueueManager_Factory implements d_2 {
  private final d_2<AdsApiService> adsApiServiceProvider;

  private final d_2<TimelineRepository> timelineRepositoryProvider;

  private final d_2<z_2> externalScopeProvider;

  @Override
  public AdQueueManager get() {
    // Resolves the providers in constructor order, once each per call. A throwing provider stops
    // the ones after it.
    return newInstance(adsApiServiceProvider.get(), timelineRepositoryProvider.get(), externalScopeProvider.get());
  }

  private AdQueueManager_Factory(d_2<AdsApiService> adsApiServiceProvider,
      d_2<TimelineRepository> timelineRepositoryProvider,
      d_2<z_2> externalScopeProvider) {
    this.adsApiServiceProvider = adsApiServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public static AdQueueManager_Factory create(d_2<AdsApiService> adsApiServiceProvider,
      d_2<TimelineRepository> timelineRepositoryProvider,
      d_2<z_2> externalScopeProvider) {
    return new AdQueueManager_Factory(adsApiServiceProvider, timelineRepositoryProvider, externalScopeProvider);
  }

  /**
   * The order must match the AdQueueManager constructor. The three types differ, so a swap does
   * not compile.
   */
  public static AdQueueManager newInstance(AdsApiService adsApiService,
      TimelineRepository timelineRepository, z_2 externalScope) {
    return new AdQueueManager(adsApiService, timelineRepository, externalScope);
  }
}
