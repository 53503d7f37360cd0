/*
 * Builds a ContextNavProviderImpl from a NavHandler and an Android Context: create() stores both
 * providers, and every get() reads the NavHandler provider first, then the Context provider, and
 * passes both to newInstance(), which calls the constructor.
 */
package com.torletor.app.features.predictions.navigation;

import navhost.NavHandler;

import android.content.Context;

import app.navigation.ContextNavProviderImpl;

import oe.d_2;

public final class PositionHistoryNavigatorImpl_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private final d_2 contextProvider;

  private PositionHistoryNavigatorImpl_Factory(d_2 navHandlerProvider,
      d_2 contextProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNavProviderImpl get() {
    // Each result is cast, so a provider yielding the wrong type fails here with
    // ClassCastException.
    return newInstance((NavHandler) navHandlerProvider.get(), (Context) contextProvider.get());
  }

  public static PositionHistoryNavigatorImpl_Factory create(
      d_2 navHandlerProvider, d_2 contextProvider) {
    return new PositionHistoryNavigatorImpl_Factory(navHandlerProvider, contextProvider);
  }

  public static ContextNavProviderImpl newInstance(NavHandler navHandler, Context context) {
    return new ContextNavProviderImpl(navHandler, context);
  }
}
