/*
 * Supplies ImageProcessor objects, each built around an AppInstanceManager: get asks the stored
 * provider for one and forwards it to newInstance, so every call yields a new processor.
 */
package com.torletor.app.data.api.service.images;

import app.common.config.AppInstanceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.images.ImageProcessor;

public final class ImageProcessor_Factory implements Factory<ImageProcessor> {
  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  private ImageProcessor_Factory(Provider<AppInstanceManager> appInstanceManagerProvider) {
    this.appInstanceManagerProvider = appInstanceManagerProvider;
  }

  @Override
  public ImageProcessor get() {
    return newInstance(appInstanceManagerProvider.get());
  }

  public static ImageProcessor_Factory create(
      Provider<AppInstanceManager> appInstanceManagerProvider) {
    return new ImageProcessor_Factory(appInstanceManagerProvider);
  }

  /**
   * Same construction path as get, for callers that already hold an AppInstanceManager.
   */
  public static ImageProcessor newInstance(AppInstanceManager appInstanceManager) {
    return new ImageProcessor(appInstanceManager);
  }
}
