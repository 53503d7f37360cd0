/*
 * Creates VideoEncoderService from a Context, an AppInstanceManager and an AppBuildInfo, each
 * taken from a di.Provider when get() runs; create() only stores the three providers.
 */
package com.torletor.app.features.video.data;

import app.common.config.AppInstanceManager;

import android.content.Context;

import di.Provider;

import buildinfo.AppBuildInfo;

import video.VideoEncoderService;

/**
 * Implements di.Provider rather than a Dagger Factory, so it can be passed wherever a di.Provider
 * of the service is expected.
 */
public final class VideoEncoderService_Factory implements Provider<VideoEncoderService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInstanceManager> configManagerProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private VideoEncoderService_Factory(Provider<Context> contextProvider,
      Provider<AppInstanceManager> configManagerProvider,
      Provider<AppBuildInfo> appBuildInfoProvider) {
    this.contextProvider = contextProvider;
    this.configManagerProvider = configManagerProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public VideoEncoderService get() {
    // Every call builds a new service; whether the Context and other arguments are shared across
    // calls depends on their providers.
    return newInstance(contextProvider.get(), configManagerProvider.get(), appBuildInfoProvider.get());
  }

  public static VideoEncoderService_Factory create(Provider<Context> contextProvider,
      Provider<AppInstanceManager> configManagerProvider,
      Provider<AppBuildInfo> appBuildInfoProvider) {
    return new VideoEncoderService_Factory(contextProvider, configManagerProvider, appBuildInfoProvider);
  }

  public static VideoEncoderService newInstance(Context context, AppInstanceManager configManager,
      AppBuildInfo appBuildInfo) {
    return new VideoEncoderService(context, configManager, appBuildInfo);
  }
}
