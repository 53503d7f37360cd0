package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.ObserveScheduledStatusPlaceholders;

/**
 * Provides ObserveScheduledStatusPlaceholders, a new instance for every get().
 */
public final class ObserveScheduledStatusPlaceholders_Factory implements Provider<ObserveScheduledStatusPlaceholders> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * The private constructor leaves create() as the only way in. A null provider is not rejected
     * here and fails only once get() dereferences it.
     */
    private ObserveScheduledStatusPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public ObserveScheduledStatusPlaceholders get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveScheduledStatusPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveScheduledStatusPlaceholders_Factory(placeholderRepositoryProvider);
    }

    public static ObserveScheduledStatusPlaceholders newInstance(
            PlaceholderRepository placeholderRepository) {
        return new ObserveScheduledStatusPlaceholders(placeholderRepository);
    }
}
