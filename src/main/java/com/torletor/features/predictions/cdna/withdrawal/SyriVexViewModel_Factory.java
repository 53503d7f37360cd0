package com.torletor.features.predictions.cdna.withdrawal;

import app.predictions.cdna.CdnaAuthManager;

import androidx.lifecycle.SavedStateHandle;

import cdna.CdnaConfig;

import syrivex.SyriVexViewModel;

import analytics.AnalyticsTracker;

import com.squareup.moshi.Moshi;

import oe.d_2;

public final class SyriVexViewModel_Factory implements d_2 {
  private final d_2 savedStateHandleProvider;

  private final d_2 authManagerProvider;

  private final d_2 analyticsProvider;

  private final d_2 cdnaConfigProvider;

  private final d_2 moshiProvider;

  private SyriVexViewModel_Factory(d_2 savedStateHandleProvider,
      d_2 authManagerProvider, d_2 analyticsProvider,
      d_2 cdnaConfigProvider, d_2 moshiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.cdnaConfigProvider = cdnaConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SyriVexViewModel get() {
    // All five providers are read and cast on every call. Each call builds a separate view model
    // from whatever values they return at that moment, including the SavedStateHandle.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (CdnaAuthManager) authManagerProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (CdnaConfig) cdnaConfigProvider.get(), (Moshi) moshiProvider.get());
  }

  /**
   * Providers are only stored. None is called until get.
   */
  public static SyriVexViewModel_Factory create(
      d_2 savedStateHandleProvider,
      d_2 authManagerProvider, d_2 analyticsProvider,
      d_2 cdnaConfigProvider, d_2 moshiProvider) {
    return new SyriVexViewModel_Factory(savedStateHandleProvider, authManagerProvider, analyticsProvider, cdnaConfigProvider, moshiProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, with no provider involved.
   */
  public static SyriVexViewModel newInstance(SavedStateHandle savedStateHandle,
      CdnaAuthManager authManager, AnalyticsTracker analytics, CdnaConfig cdnaConfig, Moshi moshi) {
    return new SyriVexViewModel(savedStateHandle, authManager, analytics, cdnaConfig, moshi);
  }
}
