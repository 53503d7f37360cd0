/*
 * Builds the full-screen video view model from a SavedStateHandle, a UriAccessor, an
 * ImageProcessor, an AdImpressionManager and an AnalyticsTracker, each read from a javax.inject
 * Provider when get() runs. Unlike the view models set up through ViewModelInjector, everything
 * here goes through the constructor, so newInstance alone yields a complete object. create()
 * stores the providers without calling them.
 */
package com.torletor.app.features.video.fullscreen;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.images.ImageProcessor;

import app.images.UriAccessor;

import ads.AdImpressionManager;

public final class FullScreenVideoViewModel_Factory implements Factory<FullScreenVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Private so instances come only from create().
   */
  private FullScreenVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FullScreenVideoViewModel get() {
    // Providers are called in the constructor's parameter order and a new view model is built on
    // each call, so nothing is reused between calls unless a provider itself returns a shared
    // object.
    return newInstance(savedStateHandleProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), adImpressionManagerProvider.get(), analyticsProvider.get());
  }

  public static FullScreenVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new FullScreenVideoViewModel_Factory(savedStateHandleProvider, uriAccessorProvider, imageProcessorProvider, adImpressionManagerProvider, analyticsProvider);
  }

  /**
   * Safe to call directly, since the constructor is the only place this view model receives its
   * dependencies.
   */
  public static FullScreenVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      UriAccessor uriAccessor, ImageProcessor imageProcessor,
      AdImpressionManager adImpressionManager, AnalyticsTracker analytics) {
    return new FullScreenVideoViewModel(savedStateHandle, uriAccessor, imageProcessor, adImpressionManager, analytics);
  }
}
