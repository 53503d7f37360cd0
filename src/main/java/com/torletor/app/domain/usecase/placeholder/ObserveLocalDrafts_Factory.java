/*
 * Delivers GetUserPlaceholdersFlow objects: the repository provider passed to create() is resolved
 * inside get(), and the repository goes to newInstance(), which calls the GetUserPlaceholdersFlow
 * constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetUserPlaceholdersFlow;

/**
 * Supplies GetUserPlaceholdersFlow. Nothing is cached, so every get() constructs a new one.
 */
public final class ObserveLocalDrafts_Factory implements Factory<GetUserPlaceholdersFlow> {
    /**
     * Called once per get() and never resolved at construction.
     */
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private ObserveLocalDrafts_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetUserPlaceholdersFlow get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveLocalDrafts_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveLocalDrafts_Factory(placeholderRepositoryProvider);
    }

    /**
     * Used by get() and open to callers that have a repository and want no factory.
     */
    public static GetUserPlaceholdersFlow newInstance(PlaceholderRepository placeholderRepository) {
        return new GetUserPlaceholdersFlow(placeholderRepository);
    }
}
