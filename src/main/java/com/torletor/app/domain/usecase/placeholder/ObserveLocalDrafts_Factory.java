package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.ObserveLocalDrafts;

/**
 * Supplies ObserveLocalDrafts. Nothing is cached, so every get() constructs a new one.
 */
public final class ObserveLocalDrafts_Factory implements Provider<ObserveLocalDrafts> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private ObserveLocalDrafts_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public ObserveLocalDrafts get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    /**
     * The sole public entry point, because the constructor is private. The provider is stored as
     * passed, with no null check.
     */
    public static ObserveLocalDrafts_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveLocalDrafts_Factory(placeholderRepositoryProvider);
    }

    public static ObserveLocalDrafts newInstance(PlaceholderRepository placeholderRepository) {
        return new ObserveLocalDrafts(placeholderRepository);
    }
}
