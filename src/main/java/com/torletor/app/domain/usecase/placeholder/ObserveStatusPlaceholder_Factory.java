package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.ObserveStatusPlaceholder;

/**
 * Supplies ObserveStatusPlaceholder objects, each built with the repository its provider returns
 * when get() is called.
 */
public final class ObserveStatusPlaceholder_Factory implements Provider<ObserveStatusPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private ObserveStatusPlaceholder_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public ObserveStatusPlaceholder get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Builds the use case without a factory or provider, from whatever repository the caller
     * passes.
     */
    public static ObserveStatusPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new ObserveStatusPlaceholder(placeholderRepository);
    }
}
