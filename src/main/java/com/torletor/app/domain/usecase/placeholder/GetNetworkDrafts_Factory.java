/*
 * Creates GetNetworkDrafts for injection by resolving a stored repository provider in get() and
 * passing the repository to newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetNetworkDrafts;

public final class GetNetworkDrafts_Factory implements Factory<GetNetworkDrafts> {
    /**
     * Only this provider is kept; no repository and no GetNetworkDrafts is held between calls.
     */
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private GetNetworkDrafts_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetNetworkDrafts get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static GetNetworkDrafts_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new GetNetworkDrafts_Factory(placeholderRepositoryProvider);
    }

    /**
     * Plain constructor call with no provider involved, usable where a repository is already in
     * hand.
     */
    public static GetNetworkDrafts newInstance(PlaceholderRepository placeholderRepository) {
        return new GetNetworkDrafts(placeholderRepository);
    }
}
