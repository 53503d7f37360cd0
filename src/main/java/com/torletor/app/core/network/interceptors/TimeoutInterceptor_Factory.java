/*
 * Hands out new TimeoutInterceptor objects, which take no constructor arguments. create() returns
 * the single factory stored in InstanceHolder. The JVM initializes that holder class once, on
 * first use, so all callers share that factory, while each get() still builds a fresh interceptor.
 */
package com.torletor.app.core.network.interceptors;

import app.interceptors.integrity.TimeoutInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeoutInterceptor_Factory implements Factory<TimeoutInterceptor> {
  @Override
  public TimeoutInterceptor get() {
    return newInstance();
  }

  public static TimeoutInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeoutInterceptor newInstance() {
    return new TimeoutInterceptor();
  }

  public abstract static class InstanceHolder {
    static final TimeoutInterceptor_Factory INSTANCE = new TimeoutInterceptor_Factory();
  }
}
