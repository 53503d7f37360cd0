/*
 * Supplies GetUserScheduledPlaceholdersFlow for injection: create() captures a
 * PlaceholderRepository provider, and each get() calls it and builds the object through
 * newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetUserScheduledPlaceholdersFlow;

/**
 * Factory for GetUserScheduledPlaceholdersFlow. It holds only the repository provider, never a
 * resolved repository.
 */
public final class ObservePublishedStatusPlaceholders_Factory implements Factory<GetUserScheduledPlaceholdersFlow> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Private, so instances come only from create().
     */
    private ObservePublishedStatusPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetUserScheduledPlaceholdersFlow get() {
        // Every call produces a separate GetUserScheduledPlaceholdersFlow; whether they share one
        // repository depends on what the provider returns.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObservePublishedStatusPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObservePublishedStatusPlaceholders_Factory(placeholderRepositoryProvider);
    }

    /**
     * Direct constructor call that needs no factory instance.
     */
    public static GetUserScheduledPlaceholdersFlow newInstance(
            PlaceholderRepository placeholderRepository) {
        return new GetUserScheduledPlaceholdersFlow(placeholderRepository);
    }
}
