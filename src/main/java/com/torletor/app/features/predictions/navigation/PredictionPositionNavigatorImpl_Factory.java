/*
 * Builds a NavFactoryImpl from a NavHandler: create() stores the NavHandler provider, and every
 * get() reads it once and passes the result to newInstance(), so each call yields a new
 * NavFactoryImpl.
 */
package com.torletor.app.features.predictions.navigation;

import navhost.NavHandler;

import app.navigation.NavFactoryImpl;

import oe.d_2;

public final class PredictionPositionNavigatorImpl_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private PredictionPositionNavigatorImpl_Factory(d_2 navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public NavFactoryImpl get() {
    return newInstance((NavHandler) navHandlerProvider.get());
  }

  public static PredictionPositionNavigatorImpl_Factory create(
      d_2 navHandlerProvider) {
    return new PredictionPositionNavigatorImpl_Factory(navHandlerProvider);
  }

  /**
   * Static entry for callers that already hold a NavHandler and need no provider.
   */
  public static NavFactoryImpl newInstance(NavHandler navHandler) {
    return new NavFactoryImpl(navHandler);
  }
}
