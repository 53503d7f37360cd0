/*
 * Supplies Moshi through the module's provideMoshi, which takes no arguments, so this factory has
 * no fields.
 */
package com.torletor.app.common.di;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi _result = NetworkModule.INSTANCE.provideMoshi();
    Preconditions.checkNotNullFromProvides(_result);
    return _result;
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first create(). Every later create()
   * returns that same factory.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}
