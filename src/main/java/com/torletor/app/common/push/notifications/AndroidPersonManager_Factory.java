package com.torletor.app.common.push.notifications;

import app.push.notifications.AndroidPersonManager;

import android.content.Context;

import buildinfo.AppBuildInfo;

import oe.d_2;

/**
 * Combines a context and build info into a new AndroidPersonManager on each get().
 */
public final class AndroidPersonManager_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 appBuildInfoProvider;

  private AndroidPersonManager_Factory(d_2 contextProvider,
      d_2 appBuildInfoProvider) {
    this.contextProvider = contextProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AndroidPersonManager get() {
    // Both casts are unchecked. A supplier of another type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static AndroidPersonManager_Factory create(d_2 contextProvider,
      d_2 appBuildInfoProvider) {
    return new AndroidPersonManager_Factory(contextProvider, appBuildInfoProvider);
  }

  public static AndroidPersonManager newInstance(Context context, AppBuildInfo appBuildInfo) {
    return new AndroidPersonManager(context, appBuildInfo);
  }
}
