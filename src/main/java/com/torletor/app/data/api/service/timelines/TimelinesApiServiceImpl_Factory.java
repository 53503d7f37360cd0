/*
 * Builds TimelinesApiServiceImpl from a timelines api and an AccountsMemoryCache. Both are looked
 * up through their providers inside get(), and each call yields a new service instance.
 */
package com.torletor.app.data.api.service.timelines;

import timelines.api.TimelinesApiServiceImpl;

import app.accounts.service.AccountsMemoryCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimelinesApiServiceImpl_Factory implements Factory {
    private final Provider accountsMemoryCacheProvider;
    private final Provider timelinesApiProvider;

    @Override
    public TimelinesApiServiceImpl get() {
        // The api is resolved before the cache. A provider of the wrong type throws
        // ClassCastException at its cast, before the service is built.
        return newInstance((TimelinesApi) this.timelinesApiProvider.get(), (AccountsMemoryCache) this.accountsMemoryCacheProvider.get());
    }

    private TimelinesApiServiceImpl_Factory(Provider provider, Provider provider2) {
        this.timelinesApiProvider = provider;
        this.accountsMemoryCacheProvider = provider2;
    }

    public static TimelinesApiServiceImpl_Factory create(Provider provider, Provider provider2) {
        return new TimelinesApiServiceImpl_Factory(provider, provider2);
    }

    public static TimelinesApiServiceImpl newInstance(TimelinesApi timelinesApi, AccountsMemoryCache accountsMemoryCache) {
        return new TimelinesApiServiceImpl(timelinesApi, accountsMemoryCache);
    }
}
