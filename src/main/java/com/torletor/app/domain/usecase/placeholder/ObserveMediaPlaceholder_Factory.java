package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.ObserveMediaPlaceholder;

/**
 * Builds ObserveMediaPlaceholder lazily: the repository is not requested until get() runs.
 */
public final class ObserveMediaPlaceholder_Factory implements Provider<ObserveMediaPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private ObserveMediaPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public ObserveMediaPlaceholder get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveMediaPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveMediaPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Static helper shared with get(). It takes an already-resolved repository and performs no
     * lookup of its own.
     */
    public static ObserveMediaPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new ObserveMediaPlaceholder(placeholderRepository);
    }
}
