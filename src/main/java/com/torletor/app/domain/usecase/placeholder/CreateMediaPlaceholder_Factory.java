/*
 * Supplies UploadPlaceholderMedia objects for dependency injection: create() wraps a repository
 * provider, and each get() asks that provider for a repository and hands it to newInstance(),
 * which calls the constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.UploadPlaceholderMedia;

/**
 * Builds a UploadPlaceholderMedia on each get(). Only the repository's provider is held here, not
 * a repository.
 */
public final class CreateMediaPlaceholder_Factory implements Factory<UploadPlaceholderMedia> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Private, so create() is the only way in; a null provider is accepted here and fails with
     * NullPointerException only on the first get().
     */
    private CreateMediaPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public UploadPlaceholderMedia get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static CreateMediaPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new CreateMediaPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Takes an already resolved repository, so code that has one can build the object without any
     * provider.
     */
    public static UploadPlaceholderMedia newInstance(PlaceholderRepository placeholderRepository) {
        return new UploadPlaceholderMedia(placeholderRepository);
    }
}
