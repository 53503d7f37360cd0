/*
 * Builds SyriVexViewModel from five providers: a SavedStateHandle, a CdnaAuthManager, an
 * AnalyticsTracker, a CdnaConfig and a Moshi instance. create stores the providers without
 * touching them. Each get() call resolves all five in constructor order and passes them to
 * newInstance. Because no result is kept, every call yields a separate view model.
 */
package com.torletor.features.predictions.cdna.withdrawal;

import app.predictions.cdna.CdnaAuthManager;

import androidx.lifecycle.SavedStateHandle;

import com.torletor.features.predictions.cdna.common.CdnaConfig;

import syrivex.SyriVexViewModel;

import analytics.AnalyticsTracker;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyriVexViewModel_Factory implements Factory<SyriVexViewModel> {
  /**
   * Queried on every get() call, so each view model receives whatever handle this provider yields
   * at that moment.
   */
  private final Provider savedStateHandleProvider;

  private final Provider authManagerProvider;

  private final Provider analyticsProvider;

  private final Provider cdnaConfigProvider;

  private final Provider moshiProvider;

  private SyriVexViewModel_Factory(Provider savedStateHandleProvider,
      Provider authManagerProvider, Provider analyticsProvider,
      Provider cdnaConfigProvider, Provider moshiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.cdnaConfigProvider = cdnaConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SyriVexViewModel get() {
    // Arguments are evaluated left to right. A failed cast stops evaluation there, so the later
    // providers are not called and no view model is built.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (CdnaAuthManager) authManagerProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (CdnaConfig) cdnaConfigProvider.get(), (Moshi) moshiProvider.get());
  }

  public static SyriVexViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider authManagerProvider, Provider analyticsProvider,
      Provider cdnaConfigProvider, Provider moshiProvider) {
    return new SyriVexViewModel_Factory(savedStateHandleProvider, authManagerProvider, analyticsProvider, cdnaConfigProvider, moshiProvider);
  }

  /**
   * Builds the view model directly from the five dependencies, skipping the providers.
   */
  public static SyriVexViewModel newInstance(SavedStateHandle savedStateHandle,
      CdnaAuthManager authManager, AnalyticsTracker analytics, CdnaConfig cdnaConfig, Moshi moshi) {
    return new SyriVexViewModel(savedStateHandle, authManager, analytics, cdnaConfig, moshi);
  }
}
