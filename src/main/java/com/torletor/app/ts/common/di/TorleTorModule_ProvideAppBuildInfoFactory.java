/*
 * Supplies the app's AppBuildInfo from a TorleTorModule. get delegates to the static
 * provideAppBuildInfo, which asks the module again on each call.
 */
package com.torletor.app.ts.common.di;

import buildinfo.AppBuildInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorleTorModule_ProvideAppBuildInfoFactory implements Provider {
  private final TorleTorModule module;

  private TorleTorModule_ProvideAppBuildInfoFactory(TorleTorModule torleTorModule) {
    this.module = torleTorModule;
  }

  public static TorleTorModule_ProvideAppBuildInfoFactory create(TorleTorModule torleTorModule) {
    return new TorleTorModule_ProvideAppBuildInfoFactory(torleTorModule);
  }

  public static AppBuildInfo provideAppBuildInfo(TorleTorModule torleTorModule) {
    AppBuildInfo appBuildInfo = torleTorModule.provideAppBuildInfo();
    // Throws NullPointerException when the module returns null, so get never hands out a null
    // AppBuildInfo.
    Preconditions.checkNotNullFromProvides(appBuildInfo);
    return appBuildInfo;
  }

  @Override
  public AppBuildInfo get() {
    return provideAppBuildInfo(this.module);
  }
}
