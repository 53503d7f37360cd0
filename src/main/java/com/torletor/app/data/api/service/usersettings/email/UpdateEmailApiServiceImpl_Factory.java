/*
 * Builds UpdateEmailApiServiceImpl objects. create() captures a provider for the update-email api,
 * and get() resolves it each time and passes it to newInstance(), so the factory caches no
 * service.
 */
package com.torletor.app.data.api.service.usersettings.email;

import app.data.email.UpdateEmailApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateEmailApiServiceImpl_Factory implements Factory {
    private final Provider updateEmailApiProvider;

    @Override
    public UpdateEmailApiServiceImpl get() {
        // A new service is built on every call. The api itself is only as shared as its provider
        // makes it.
        return newInstance((UpdateEmailApi) this.updateEmailApiProvider.get());
    }

    private UpdateEmailApiServiceImpl_Factory(Provider provider) {
        this.updateEmailApiProvider = provider;
    }

    public static UpdateEmailApiServiceImpl_Factory create(Provider provider) {
        return new UpdateEmailApiServiceImpl_Factory(provider);
    }

    public static UpdateEmailApiServiceImpl newInstance(UpdateEmailApi updateEmailApi) {
        return new UpdateEmailApiServiceImpl(updateEmailApi);
    }
}
