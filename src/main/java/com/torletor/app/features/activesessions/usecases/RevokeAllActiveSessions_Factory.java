/*
 * Supplies RevokeAllActiveSessions use cases to dependency injection: create stores a repository
 * provider, and each get reads a fresh value from it, casts it to ActiveSessionsRepository and
 * builds the use case through newInstance.
 */
package com.torletor.app.features.activesessions.usecases;

import app.data.repository.ActiveSessionsRepository;

import activesessions.domain.RevokeAllActiveSessions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RevokeAllActiveSessions_Factory implements Factory {
    private final Provider activeSessionsRepositoryProvider;

    /**
     * Private, so instances come only from create.
     */
    private RevokeAllActiveSessions_Factory(Provider provider) {
        this.activeSessionsRepositoryProvider = provider;
    }

    @Override
    public RevokeAllActiveSessions get() {
        // A new use case is built on every call; nothing is cached in the factory.
        return newInstance((ActiveSessionsRepository) this.activeSessionsRepositoryProvider.get());
    }

    public static RevokeAllActiveSessions_Factory create(Provider provider) {
        return new RevokeAllActiveSessions_Factory(provider);
    }

    public static RevokeAllActiveSessions newInstance(ActiveSessionsRepository activeSessionsRepository) {
        return new RevokeAllActiveSessions(activeSessionsRepository);
    }
}
