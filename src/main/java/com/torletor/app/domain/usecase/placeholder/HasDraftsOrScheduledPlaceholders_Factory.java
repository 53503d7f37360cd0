/*
 * Wires CountUserPlaceholders into injection: create() takes a repository provider, get() resolves
 * it on each call, and newInstance() performs the construction.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.CountUserPlaceholders;

/**
 * Yields a CountUserPlaceholders built around the repository its provider returns at
 * call time.
 */
public final class HasDraftsOrScheduledPlaceholders_Factory implements Factory<CountUserPlaceholders> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private HasDraftsOrScheduledPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        // A null provider is stored as is and causes NullPointerException only when get() first
        // calls it.
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public CountUserPlaceholders get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static HasDraftsOrScheduledPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new HasDraftsOrScheduledPlaceholders_Factory(placeholderRepositoryProvider);
    }

    /**
     * Static constructor wrapper that never touches the provider field, so it works without any
     * factory instance.
     */
    public static CountUserPlaceholders newInstance(
            PlaceholderRepository placeholderRepository) {
        return new CountUserPlaceholders(placeholderRepository);
    }
}
