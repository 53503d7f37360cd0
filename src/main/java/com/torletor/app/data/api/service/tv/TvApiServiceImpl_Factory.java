/*
 * Supplies TvApiServiceImpl instances. The stored provider is asked for the TV api at each get(),
 * and newInstance() wraps it in a new service.
 */
package com.torletor.app.data.api.service.tv;

import app.tv.TvApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TvApiServiceImpl_Factory implements Factory {
    private final Provider tvApiProvider;

    @Override
    public TvApiServiceImpl get() {
        // A ClassCastException here means the provider was bound to something other than TvApi.
        return newInstance((TvApi) this.tvApiProvider.get());
    }

    private TvApiServiceImpl_Factory(Provider provider) {
        this.tvApiProvider = provider;
    }

    public static TvApiServiceImpl_Factory create(Provider provider) {
        return new TvApiServiceImpl_Factory(provider);
    }

    public static TvApiServiceImpl newInstance(TvApi tvApi) {
        return new TvApiServiceImpl(tvApi);
    }
}
