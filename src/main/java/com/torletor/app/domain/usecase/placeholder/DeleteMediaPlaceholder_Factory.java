/*
 * Creates DeleteMediaPlaceholder objects for injection; create() stores a repository provider, and
 * get() calls it and then builds the object through newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.DeleteMediaPlaceholder;

public final class DeleteMediaPlaceholder_Factory implements Factory<DeleteMediaPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private DeleteMediaPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public DeleteMediaPlaceholder get() {
        // Each call gives a fresh DeleteMediaPlaceholder, while whether the repository is shared
        // between calls is up to the provider.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static DeleteMediaPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new DeleteMediaPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Bypasses the provider and wraps the given repository directly.
     */
    public static DeleteMediaPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new DeleteMediaPlaceholder(placeholderRepository);
    }
}
