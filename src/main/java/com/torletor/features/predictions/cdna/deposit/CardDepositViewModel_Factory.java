/*
 * Constructs CardDepositViewModel instances from five inputs: a SavedStateHandle, a
 * CdnaAuthManager, an AnalyticsTracker, a CdnaConfig and a Moshi instance. create stores a
 * Provider for each; get reads all five in the constructor's parameter order and forwards them to
 * newInstance, the only place in this class where the view model's constructor is called.
 */
package com.torletor.features.predictions.cdna.deposit;

import app.predictions.cdna.CdnaAuthManager;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;

import card.deposit.CardDepositViewModel;

import com.torletor.features.predictions.cdna.common.CdnaConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardDepositViewModel_Factory implements Factory<CardDepositViewModel> {
  /**
   * The SavedStateHandle comes through a Provider like the other inputs, so the handle used is
   * whatever that provider yields when get is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CdnaAuthManager> authManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CdnaConfig> cdnaConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private CardDepositViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaAuthManager> authManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<CdnaConfig> cdnaConfigProvider,
      Provider<Moshi> moshiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.cdnaConfigProvider = cdnaConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CardDepositViewModel get() {
    return newInstance(savedStateHandleProvider.get(), authManagerProvider.get(), analyticsProvider.get(), cdnaConfigProvider.get(), moshiProvider.get());
  }

  public static CardDepositViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaAuthManager> authManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CdnaConfig> cdnaConfigProvider, Provider<Moshi> moshiProvider) {
    return new CardDepositViewModel_Factory(savedStateHandleProvider, authManagerProvider, analyticsProvider, cdnaConfigProvider, moshiProvider);
  }

  public static CardDepositViewModel newInstance(SavedStateHandle savedStateHandle,
      CdnaAuthManager authManager, AnalyticsTracker analytics, CdnaConfig cdnaConfig,
      Moshi moshi) {
    // Argument order must follow the CardDepositViewModel constructor: handle, auth manager,
    // analytics, config, Moshi.
    return new CardDepositViewModel(savedStateHandle, authManager, analytics, cdnaConfig, moshi);
  }
}
