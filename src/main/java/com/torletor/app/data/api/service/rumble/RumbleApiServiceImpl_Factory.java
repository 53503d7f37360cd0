package com.torletor.app.data.api.service.rumble;

import rumble.RumbleApiServiceImpl;

import di.Provider;

/**
 * Each get() call builds a new RumbleApiServiceImpl. The untyped provider's result is cast, so a
 * wrong binding fails here.
 */
public final class RumbleApiServiceImpl_Factory implements Provider {
    private final Provider rumbleApiProvider;

    @Override
    public RumbleApiServiceImpl get() {
        return newInstance((RumbleApi) this.rumbleApiProvider.get());
    }

    private RumbleApiServiceImpl_Factory(Provider provider) {
        this.rumbleApiProvider = provider;
    }

    public static RumbleApiServiceImpl_Factory create(Provider provider) {
        return new RumbleApiServiceImpl_Factory(provider);
    }

    public static RumbleApiServiceImpl newInstance(RumbleApi rumbleApi) {
        return new RumbleApiServiceImpl(rumbleApi);
    }
}
