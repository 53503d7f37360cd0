/*
 * Supplies the ConnectionPool, which needs no inputs. create returns the single factory held in
 * InstanceHolder, and get asks NetworkModule.INSTANCE for a pool and null-checks it.
 */
package com.torletor.app.common.di;

import okhttp3.ConnectionPool;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectionPoolFactory implements Provider<ConnectionPool> {
  @Override
  public ConnectionPool get() {
    return provideConnectionPool();
  }

  public static NetworkModule_ProvideConnectionPoolFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionPool provideConnectionPool() {
    ConnectionPool pool = NetworkModule.INSTANCE.provideConnectionPool();
    // Throws a NullPointerException if the module returned no pool.
    Preconditions.checkNotNullFromProvides(pool);
    return pool;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised by the JVM, so every create call returns
     * this same factory object.
     */
    static final NetworkModule_ProvideConnectionPoolFactory INSTANCE = new NetworkModule_ProvideConnectionPoolFactory();

    private InstanceHolder() {
    }
  }
}
