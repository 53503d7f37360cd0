/*
 * Creates UnauthorizedStatusObserver objects without dependencies. create() returns the one
 * factory kept in InstanceHolder rather than allocating a new factory. Yet get() and newInstance()
 * construct a new observer on each call, so this factory never shares one observer between
 * callers.
 */
package com.torletor.app.core.network.interceptors;

import app.interceptors.integrity.UnauthorizedStatusObserver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnauthorizedStatusCodeObserver_Factory implements Factory<UnauthorizedStatusObserver> {
  @Override
  public UnauthorizedStatusObserver get() {
    return newInstance();
  }

  public static UnauthorizedStatusCodeObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnauthorizedStatusObserver newInstance() {
    return new UnauthorizedStatusObserver();
  }

  public abstract static class InstanceHolder {
    static final UnauthorizedStatusCodeObserver_Factory INSTANCE = new UnauthorizedStatusCodeObserver_Factory();
  }
}
