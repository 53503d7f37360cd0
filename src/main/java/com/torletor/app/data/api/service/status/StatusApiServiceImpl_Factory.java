/*
 * Builds StatusApiServiceImpl objects from a provider for the status api and one for
 * AccountsMemoryCache. get() resolves both on each call and builds a new service. The cache it
 * receives is whatever object its provider returns at that moment.
 */
package com.torletor.app.data.api.service.status;

import app.status.StatusApiServiceImpl;

import app.accounts.service.AccountsMemoryCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusApiServiceImpl_Factory implements Factory {
    private final Provider accountsMemoryCacheProvider;
    private final Provider statusApiProvider;

    @Override
    public StatusApiServiceImpl get() {
        return newInstance((StatusApi) this.statusApiProvider.get(), (AccountsMemoryCache) this.accountsMemoryCacheProvider.get());
    }

    /**
     * The first argument must supply the StatusApi and the second the AccountsMemoryCache;
     * create() passes them through in that order.
     */
    private StatusApiServiceImpl_Factory(Provider provider, Provider provider2) {
        this.statusApiProvider = provider;
        this.accountsMemoryCacheProvider = provider2;
    }

    public static StatusApiServiceImpl_Factory create(Provider provider, Provider provider2) {
        return new StatusApiServiceImpl_Factory(provider, provider2);
    }

    public static StatusApiServiceImpl newInstance(StatusApi statusApi, AccountsMemoryCache accountsMemoryCache) {
        return new StatusApiServiceImpl(statusApi, accountsMemoryCache);
    }
}
