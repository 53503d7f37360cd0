/*
 * Builds a NavProviderImpl from a NavHandler: create() stores the NavHandler provider, and every
 * get() reads it once and passes the result to newInstance(), which calls the constructor.
 */
package com.torletor.app.features.predictions.navigation;

import app.navhost.NavHandler;

import app.navigation.NavProviderImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManageFundsNavigatorImpl_Factory implements Factory<NavProviderImpl> {
  private final Provider navHandlerProvider;

  private ManageFundsNavigatorImpl_Factory(Provider navHandlerProvider) {
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public NavProviderImpl get() {
    // The provider is a raw type, so a result that is not a NavHandler fails here with
    // ClassCastException.
    return newInstance((NavHandler) navHandlerProvider.get());
  }

  public static ManageFundsNavigatorImpl_Factory create(Provider navHandlerProvider) {
    return new ManageFundsNavigatorImpl_Factory(navHandlerProvider);
  }

  public static NavProviderImpl newInstance(NavHandler navHandler) {
    return new NavProviderImpl(navHandler);
  }
}
