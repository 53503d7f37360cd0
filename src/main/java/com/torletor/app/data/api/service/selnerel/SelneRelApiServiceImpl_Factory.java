/*
 * Builds SelneRelApiServiceImpl objects from two providers, one for the api and one for a
 * coroutine dispatcher. Each get() resolves both and builds a new service, passing the api first
 * and the dispatcher second.
 */
package com.torletor.app.data.api.service.selnerel;

import app.selnerel.SelneRelApiServiceImpl;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelneRelApiServiceImpl_Factory implements Factory {
    private final Provider ioDispatcherProvider;
    private final Provider selneRelApiProvider;

    @Override
    public SelneRelApiServiceImpl get() {
        return newInstance((SelneRelApi) this.selneRelApiProvider.get(), (CoroutineDispatcher) this.ioDispatcherProvider.get());
    }

    /**
     * The api provider comes first and the dispatcher provider second, the reverse of the field
     * declarations. Swapping them at create() makes the casts in get() throw ClassCastException.
     */
    private SelneRelApiServiceImpl_Factory(Provider provider, Provider provider2) {
        this.selneRelApiProvider = provider;
        this.ioDispatcherProvider = provider2;
    }

    public static SelneRelApiServiceImpl_Factory create(Provider provider, Provider provider2) {
        return new SelneRelApiServiceImpl_Factory(provider, provider2);
    }

    public static SelneRelApiServiceImpl newInstance(SelneRelApi selneRelApi, CoroutineDispatcher coroutineDispatcher) {
        return new SelneRelApiServiceImpl(selneRelApi, coroutineDispatcher);
    }
}
