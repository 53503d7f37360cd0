package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.SyncAndRetryFailedMedia;

/**
 * Provides SyncAndRetryFailedMedia, built on demand from the repository provider.
 */
public final class SyncAndRetryFailedMedia_Factory implements Provider<SyncAndRetryFailedMedia> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private SyncAndRetryFailedMedia_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public SyncAndRetryFailedMedia get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static SyncAndRetryFailedMedia_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new SyncAndRetryFailedMedia_Factory(placeholderRepositoryProvider);
    }

    /**
     * Direct construction path that get() also uses. Passing a repository here skips the provider
     * entirely.
     */
    public static SyncAndRetryFailedMedia newInstance(PlaceholderRepository placeholderRepository) {
        return new SyncAndRetryFailedMedia(placeholderRepository);
    }
}
