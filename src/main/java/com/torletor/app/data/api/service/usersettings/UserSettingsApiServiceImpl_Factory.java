package com.torletor.app.data.api.service.usersettings;

import app.usersettings.UserSettingsServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new UserSettingsServiceImpl, and the api is resolved from its
 * provider only at that point.
 */
public final class UserSettingsApiServiceImpl_Factory implements Factory {
    private final Provider userSettingsApiProvider;

    @Override
    public UserSettingsServiceImpl get() {
        // The provider is untyped, so a wrongly bound type fails here with a ClassCastException.
        return newInstance((UserSettingsApi) this.userSettingsApiProvider.get());
    }

    private UserSettingsApiServiceImpl_Factory(Provider provider) {
        this.userSettingsApiProvider = provider;
    }

    public static UserSettingsApiServiceImpl_Factory create(Provider provider) {
        return new UserSettingsApiServiceImpl_Factory(provider);
    }

    public static UserSettingsServiceImpl newInstance(UserSettingsApi userSettingsApi) {
        return new UserSettingsServiceImpl(userSettingsApi);
    }
}
