/*
 * Creates an IntegrityApiClient, not a class by the factory's own name, from an Android Context.
 * create() keeps the Context provider, and each get() fetches a Context and builds a new client
 * through newInstance(), which callers holding a Context can also call directly.
 */
package com.torletor.app.core.network.integrity;

import android.content.Context;

import app.bridge2.IntegrityApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruthAppIntegrityAPIClient_Factory implements Factory<IntegrityApiClient> {
  private final Provider<Context> contextProvider;

  private TruthAppIntegrityAPIClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityApiClient get() {
    return newInstance(contextProvider.get());
  }

  public static TruthAppIntegrityAPIClient_Factory create(Provider<Context> contextProvider) {
    return new TruthAppIntegrityAPIClient_Factory(contextProvider);
  }

  public static IntegrityApiClient newInstance(Context context) {
    return new IntegrityApiClient(context);
  }
}
