package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.CreateMediaPlaceholder;

/**
 * Builds a CreateMediaPlaceholder on each get(). Only the repository's provider is held here, not
 * a repository.
 */
public final class CreateMediaPlaceholder_Factory implements Provider<CreateMediaPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private CreateMediaPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public CreateMediaPlaceholder get() {
        // The provider is asked again on every call, so each result gets whatever repository the
        // provider returns at that moment.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static CreateMediaPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new CreateMediaPlaceholder_Factory(placeholderRepositoryProvider);
    }

    public static CreateMediaPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new CreateMediaPlaceholder(placeholderRepository);
    }
}
