/*
 * Supplies a new AppLinkParser on each get call, built from whatever AppBuildInfo the wrapped
 * provider returns at that moment.
 */
package com.torletor.features.deeplinks;

import app.link.AppLinkParser;

import buildinfo.AppBuildInfo;

import javax.inject.Provider;

public final class AppLinkParser_Factory implements Provider {
  private final Provider appBuildInfoProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private AppLinkParser_Factory(Provider appBuildInfoProvider) {
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AppLinkParser get() {
    return newInstance((AppBuildInfo) appBuildInfoProvider.get());
  }

  public static AppLinkParser_Factory create(Provider appBuildInfoProvider) {
    return new AppLinkParser_Factory(appBuildInfoProvider);
  }

  public static AppLinkParser newInstance(AppBuildInfo appBuildInfo) {
    return new AppLinkParser(appBuildInfo);
  }
}
