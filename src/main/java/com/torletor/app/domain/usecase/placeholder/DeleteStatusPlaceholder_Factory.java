/*
 * Yields DeleteStatusPlaceholder objects: the factory holds the one repository provider given to
 * create(), and each get() resolves it and passes the repository to newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.DeleteStatusPlaceholder;

public final class DeleteStatusPlaceholder_Factory implements Factory<DeleteStatusPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private DeleteStatusPlaceholder_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public DeleteStatusPlaceholder get() {
        // Nothing is kept between calls, so two get() calls give two distinct
        // DeleteStatusPlaceholder objects.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static DeleteStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new DeleteStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Static, so callers holding a repository can build the object without creating a factory.
     */
    public static DeleteStatusPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new DeleteStatusPlaceholder(placeholderRepository);
    }
}
