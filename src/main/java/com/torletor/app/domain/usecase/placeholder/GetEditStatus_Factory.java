/*
 * Produces GetEditStatus objects: the repository provider taken by create() is resolved in every
 * get(), and newInstance() wraps the result in a new GetEditStatus.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetEditStatus;

public final class GetEditStatus_Factory implements Factory<GetEditStatus> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private GetEditStatus_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetEditStatus get() {
        // The provider is asked again on each call, so the repository used can change between
        // calls if the provider returns different ones.
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static GetEditStatus_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new GetEditStatus_Factory(placeholderRepositoryProvider);
    }

    public static GetEditStatus newInstance(PlaceholderRepository placeholderRepository) {
        return new GetEditStatus(placeholderRepository);
    }
}
