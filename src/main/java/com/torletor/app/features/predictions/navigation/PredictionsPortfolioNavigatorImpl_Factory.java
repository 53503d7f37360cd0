/*
 * Builds a NavDelegateImpl from a NavHandler: create() stores the NavHandler provider, and every
 * get() reads it once and hands the result to newInstance(), so each call constructs a new
 * NavDelegateImpl.
 */
package com.torletor.app.features.predictions.navigation;

import navhost.NavHandler;

import app.navigation.NavDelegateImpl;

import oe.d_2;

public final class PredictionsPortfolioNavigatorImpl_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private PredictionsPortfolioNavigatorImpl_Factory(d_2 navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public NavDelegateImpl get() {
    return newInstance((NavHandler) navHandlerProvider.get());
  }

  public static PredictionsPortfolioNavigatorImpl_Factory create(
      d_2 navHandlerProvider) {
    return new PredictionsPortfolioNavigatorImpl_Factory(navHandlerProvider);
  }

  /**
   * Usable directly with a NavHandler in hand, and get() also routes through here.
   */
  public static NavDelegateImpl newInstance(NavHandler navHandler) {
    return new NavDelegateImpl(navHandler);
  }
}
