/*
 * Supplies UpdateStatusPlaceholder objects: create() wraps a repository provider, get() resolves
 * it on every call, and newInstance() constructs the object around the repository.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.UpdateStatusPlaceholder;

/**
 * Factory for UpdateStatusPlaceholder. No instance is stored, so each get() produces a
 * distinct object.
 */
public final class SaveOrPublishStatusPlaceholder_Factory implements Factory<UpdateStatusPlaceholder> {
    /**
     * Held for the factory's lifetime and asked for a repository on each get().
     */
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private SaveOrPublishStatusPlaceholder_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public UpdateStatusPlaceholder get() {
        // The provider is called first and construction follows; if the provider throws, no
        // UpdateStatusPlaceholder is made.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static SaveOrPublishStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new SaveOrPublishStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Usable without a factory by code that already has a repository.
     */
    public static UpdateStatusPlaceholder newInstance(
            PlaceholderRepository placeholderRepository) {
        return new UpdateStatusPlaceholder(placeholderRepository);
    }
}
