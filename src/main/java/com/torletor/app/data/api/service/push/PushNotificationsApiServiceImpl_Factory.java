/*
 * Builds PushNotificationsApiServiceImpl objects through Dagger's Factory interface. create()
 * stores a provider for the api. Each get() asks that provider for the api and passes it to
 * newInstance(), so every call makes a new service.
 */
package com.torletor.app.data.api.service.push;

import app.push.PushNotificationsApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushNotificationsApiServiceImpl_Factory implements Factory {
    private final Provider pushApiProvider;

    @Override
    public PushNotificationsApiServiceImpl get() {
        // The raw provider returns Object, so a binding of another type throws ClassCastException
        // at this cast.
        return newInstance((PushNotificationsApi) this.pushApiProvider.get());
    }

    private PushNotificationsApiServiceImpl_Factory(Provider provider) {
        this.pushApiProvider = provider;
    }

    public static PushNotificationsApiServiceImpl_Factory create(Provider provider) {
        return new PushNotificationsApiServiceImpl_Factory(provider);
    }

    public static PushNotificationsApiServiceImpl newInstance(PushNotificationsApi pushNotificationsApi) {
        return new PushNotificationsApiServiceImpl(pushNotificationsApi);
    }
}
