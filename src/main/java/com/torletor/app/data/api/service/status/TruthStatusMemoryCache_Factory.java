/*
 * Provides TruthStatusMemoryCache objects, which need no dependencies. create() hands out one
 * shared factory, yet every get() builds a new cache.
 */
package com.torletor.app.data.api.service.status;

import status.TruthStatusMemoryCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TruthStatusMemoryCache_Factory implements Factory {

    /**
     * JVM class initialization runs once, so INSTANCE is built a single time, on the first access
     * from create().
     */
    public static abstract class InstanceHolder {
        static final TruthStatusMemoryCache_Factory INSTANCE = new TruthStatusMemoryCache_Factory();
    }

    @Override
    public TruthStatusMemoryCache get() {
        return newInstance();
    }

    public static TruthStatusMemoryCache_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TruthStatusMemoryCache newInstance() {
        return new TruthStatusMemoryCache();
    }
}
