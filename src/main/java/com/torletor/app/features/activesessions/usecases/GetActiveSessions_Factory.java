/*
 * Supplies GetActiveSessions use cases to dependency injection: create wraps a repository provider
 * in a factory, and get takes a repository from that provider and hands it to newInstance, which
 * runs the constructor.
 */
package com.torletor.app.features.activesessions.usecases;

import activesessions.domain.GetActiveSessions;
import app.data.repository.ActiveSessionsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetActiveSessions_Factory implements Factory {
    private final Provider activeSessionsRepositoryProvider;

    private GetActiveSessions_Factory(Provider provider) {
        this.activeSessionsRepositoryProvider = provider;
    }

    @Override
    public GetActiveSessions get() {
        // Each call asks the provider again and builds a new use case; a provider that yields
        // anything other than an ActiveSessionsRepository makes this cast throw
        // ClassCastException.
        return newInstance((ActiveSessionsRepository) this.activeSessionsRepositoryProvider.get());
    }

    public static GetActiveSessions_Factory create(Provider provider) {
        return new GetActiveSessions_Factory(provider);
    }

    public static GetActiveSessions newInstance(ActiveSessionsRepository activeSessionsRepository) {
        return new GetActiveSessions(activeSessionsRepository);
    }
}
