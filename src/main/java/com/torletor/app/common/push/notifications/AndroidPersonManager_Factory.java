/*
 * Builds AndroidPersonManager objects from an Android Context and the app build info. create()
 * captures the two providers, and each get() resolves the context first, then the build info, and
 * hands both to newInstance().
 */
package com.torletor.app.common.push.notifications;

import app.push.notifications.AndroidPersonManager;

import android.content.Context;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AndroidPersonManager_Factory implements Factory<AndroidPersonManager> {
  private final Provider<?> contextProvider;

  private final Provider<?> appBuildInfoProvider;

  private AndroidPersonManager_Factory(Provider<?> contextProvider,
      Provider<?> appBuildInfoProvider) {
    this.contextProvider = contextProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AndroidPersonManager get() {
    // Both providers are asked on each call, so every get() returns a new AndroidPersonManager.
    return newInstance((Context) contextProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static AndroidPersonManager_Factory create(Provider<?> contextProvider,
      Provider<?> appBuildInfoProvider) {
    return new AndroidPersonManager_Factory(contextProvider, appBuildInfoProvider);
  }

  /**
   * Direct path for callers that already have a Context and AppBuildInfo; no providers are
   * involved.
   */
  public static AndroidPersonManager newInstance(Context context, AppBuildInfo appBuildInfo) {
    return new AndroidPersonManager(context, appBuildInfo);
  }
}
