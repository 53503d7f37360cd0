/*
 * Assembles StatusRepositoryImpl from an api service and a StatusCache, each taken from its own
 * provider when get() runs. A new repository is built on every call.
 */
package com.torletor.app.data.api.service.status;

import app.status.StatusApi2;
import app.status.StatusCache;
import app.status.StatusRepositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusRepositoryImpl_Factory implements Factory {
    /**
     * Its value is cast to StatusCache and passed as the repository's second constructor argument.
     */
    private final Provider dataStoreProvider;
    private final Provider statusApiServiceProvider;

    @Override
    public StatusRepositoryImpl get() {
        // StatusApi2 comes from the provider given first to create(), and the cache from the
        // second; a provider of the wrong type fails its cast here.
        return newInstance((StatusApi2) this.statusApiServiceProvider.get(), (StatusCache) this.dataStoreProvider.get());
    }

    private StatusRepositoryImpl_Factory(Provider provider, Provider provider2) {
        this.statusApiServiceProvider = provider;
        this.dataStoreProvider = provider2;
    }

    public static StatusRepositoryImpl_Factory create(Provider provider, Provider provider2) {
        return new StatusRepositoryImpl_Factory(provider, provider2);
    }

    public static StatusRepositoryImpl newInstance(StatusApi2 statusApiService, StatusCache statusCache) {
        return new StatusRepositoryImpl(statusApiService, statusCache);
    }
}
