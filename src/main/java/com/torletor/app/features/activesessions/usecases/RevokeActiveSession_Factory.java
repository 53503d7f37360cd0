/*
 * Supplies RevokeActiveSession use cases to dependency injection: the factory holds one repository
 * provider, and each get pulls a repository from it and passes it through newInstance to the
 * constructor.
 */
package com.torletor.app.features.activesessions.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

import activesessions.domain.RevokeActiveSession;
import app.data.repository.ActiveSessionsRepository;

public final class RevokeActiveSession_Factory implements Factory {
    private final Provider activeSessionsRepositoryProvider;

    private RevokeActiveSession_Factory(Provider provider) {
        this.activeSessionsRepositoryProvider = provider;
    }

    @Override
    public RevokeActiveSession get() {
        return newInstance((ActiveSessionsRepository) this.activeSessionsRepositoryProvider.get());
    }

    public static RevokeActiveSession_Factory create(Provider provider) {
        return new RevokeActiveSession_Factory(provider);
    }

    /**
     * Uses no provider, so code that already holds a repository can build the use case directly;
     * get routes through here as well.
     */
    public static RevokeActiveSession newInstance(ActiveSessionsRepository activeSessionsRepository) {
        return new RevokeActiveSession(activeSessionsRepository);
    }
}
