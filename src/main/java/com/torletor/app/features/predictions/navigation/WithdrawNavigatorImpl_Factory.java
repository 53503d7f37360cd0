/*
 * Builds a NavBindingImpl from a NavHandler: create() stores the provider, and every get() reads
 * it once and passes the result to newInstance(), yielding a new NavBindingImpl per call.
 */
package com.torletor.app.features.predictions.navigation;

import navhost.NavHandler;

import app.navigation.NavBindingImpl;

import oe.d_2;

public final class WithdrawNavigatorImpl_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private WithdrawNavigatorImpl_Factory(d_2 navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public NavBindingImpl get() {
    // The cast throws ClassCastException if the provider yields something other than a NavHandler.
    return newInstance((NavHandler) navHandlerProvider.get());
  }

  public static WithdrawNavigatorImpl_Factory create(d_2 navHandlerProvider) {
    return new WithdrawNavigatorImpl_Factory(navHandlerProvider);
  }

  public static NavBindingImpl newInstance(NavHandler navHandler) {
    return new NavBindingImpl(navHandler);
  }
}
