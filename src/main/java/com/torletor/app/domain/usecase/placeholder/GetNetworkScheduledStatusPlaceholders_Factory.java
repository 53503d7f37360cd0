/*
 * Builds GetNetworkScheduledStatusPlaceholders objects on request: create() stores a provider of
 * PlaceholderRepository, and each get() resolves it and passes the repository to newInstance(),
 * which runs the constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetNetworkScheduledStatusPlaceholders;

public final class GetNetworkScheduledStatusPlaceholders_Factory implements Factory<GetNetworkScheduledStatusPlaceholders> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Private, so callers go through create(), which adds nothing beyond this constructor.
     */
    private GetNetworkScheduledStatusPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetNetworkScheduledStatusPlaceholders get() {
        // Each call creates a separate object and consults the provider each time, not just once.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static GetNetworkScheduledStatusPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new GetNetworkScheduledStatusPlaceholders_Factory(placeholderRepositoryProvider);
    }

    /**
     * Shared by get() and by callers that already hold a repository.
     */
    public static GetNetworkScheduledStatusPlaceholders newInstance(
            PlaceholderRepository placeholderRepository) {
        return new GetNetworkScheduledStatusPlaceholders(placeholderRepository);
    }
}
