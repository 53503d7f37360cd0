/*
 * Produces ClearUserPlaceholders objects for injection: the repository provider from create() is
 * resolved in each get(), and newInstance() builds the result from that repository.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.ClearUserPlaceholders;

/**
 * Provides ClearUserPlaceholders, built on demand from the repository provider.
 */
public final class SyncAndRetryFailedMedia_Factory implements Factory<ClearUserPlaceholders> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Stores the provider as is; a null value fails only once get() calls it.
     */
    private SyncAndRetryFailedMedia_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public ClearUserPlaceholders get() {
        // Every call yields a new ClearUserPlaceholders.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static SyncAndRetryFailedMedia_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new SyncAndRetryFailedMedia_Factory(placeholderRepositoryProvider);
    }

    /**
     * Constructor wrapper shared with get() that needs no provider.
     */
    public static ClearUserPlaceholders newInstance(PlaceholderRepository placeholderRepository) {
        return new ClearUserPlaceholders(placeholderRepository);
    }
}
