package com.torletor.app.features.predictions.navigation;

import navhost.NavHandler;

import app.navigation.NavProviderImpl;

import oe.d_2;

/**
 * Supplies a NavProviderImpl built around one NavHandler. Every get() call creates a new instance,
 * so any sharing has to come from elsewhere.
 */
public final class ManageFundsNavigatorImpl_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private ManageFundsNavigatorImpl_Factory(d_2 navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public NavProviderImpl get() {
    // If the held value is not a NavHandler, this cast throws ClassCastException.
    return newInstance((NavHandler) navHandlerProvider.get());
  }

  public static ManageFundsNavigatorImpl_Factory create(d_2 navHandlerProvider) {
    return new ManageFundsNavigatorImpl_Factory(navHandlerProvider);
  }

  public static NavProviderImpl newInstance(NavHandler navHandler) {
    return new NavProviderImpl(navHandler);
  }
}
