package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.SaveOrPublishStatusPlaceholder;

/**
 * Factory for SaveOrPublishStatusPlaceholder. No instance is stored, so each get() produces a
 * distinct object.
 */
public final class SaveOrPublishStatusPlaceholder_Factory implements Provider<SaveOrPublishStatusPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private SaveOrPublishStatusPlaceholder_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public SaveOrPublishStatusPlaceholder get() {
        // The repository provider is resolved here rather than in the constructor, so creating the
        // factory costs no repository lookup.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static SaveOrPublishStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new SaveOrPublishStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    public static SaveOrPublishStatusPlaceholder newInstance(
            PlaceholderRepository placeholderRepository) {
        return new SaveOrPublishStatusPlaceholder(placeholderRepository);
    }
}
