/*
 * A factory that makes a new ShareParser each time get runs, using the AppInstanceManager the
 * wrapped provider yields at that moment.
 */
package com.torletor.features.deeplinks;

import app.common.config.AppInstanceManager;

import app.link.ShareParser;

import javax.inject.Provider;

public final class ShareParser_Factory implements Provider {
  private final Provider appInstanceManagerProvider;

  private ShareParser_Factory(Provider appInstanceManagerProvider) {
    this.appInstanceManagerProvider = appInstanceManagerProvider;
  }

  @Override
  public ShareParser get() {
    // Casting the provider result to AppInstanceManager fails with ClassCastException if the
    // provider supplies another type.
    return newInstance((AppInstanceManager) appInstanceManagerProvider.get());
  }

  public static ShareParser_Factory create(
      Provider appInstanceManagerProvider) {
    return new ShareParser_Factory(appInstanceManagerProvider);
  }

  public static ShareParser newInstance(AppInstanceManager appInstanceManager) {
    return new ShareParser(appInstanceManager);
  }
}
