/*
 * Builds GetUserPlaceholderCountFlow from a PlaceholderRepository: create() stores the provider,
 * get() resolves it at call time, and newInstance() runs the constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetUserPlaceholderCountFlow;

/**
 * Provides GetUserPlaceholderCountFlow, a new instance for every get().
 */
public final class ObserveScheduledStatusPlaceholders_Factory implements Factory<GetUserPlaceholderCountFlow> {
    /**
     * The only state; the factory keeps no repository of its own.
     */
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private ObserveScheduledStatusPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetUserPlaceholderCountFlow get() {
        // Any exception from the provider's get() propagates out of this method unchanged, and no
        // object is built.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveScheduledStatusPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveScheduledStatusPlaceholders_Factory(placeholderRepositoryProvider);
    }

    /**
     * Static path that callers with a repository can use directly.
     */
    public static GetUserPlaceholderCountFlow newInstance(
            PlaceholderRepository placeholderRepository) {
        return new GetUserPlaceholderCountFlow(placeholderRepository);
    }
}
