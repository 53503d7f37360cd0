package com.torletor.app.data.api.service.rumble;

import app.rumble.RumbleRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new RumbleRepository. The untyped provider's result is cast, so a
 * wrong binding fails here.
 */
public final class RumbleApiServiceImpl_Factory implements Factory {
    private final Provider rumbleApiProvider;

    @Override
    public RumbleRepository get() {
        return newInstance((RumbleApi) this.rumbleApiProvider.get());
    }

    private RumbleApiServiceImpl_Factory(Provider provider) {
        this.rumbleApiProvider = provider;
    }

    public static RumbleApiServiceImpl_Factory create(Provider provider) {
        return new RumbleApiServiceImpl_Factory(provider);
    }

    public static RumbleRepository newInstance(RumbleApi rumbleApi) {
        return new RumbleRepository(rumbleApi);
    }
}
