/*
 * Creates GetStatusPlaceholderFlow objects for injection, resolving a stored repository provider
 * in get() and handing the repository to newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetStatusPlaceholderFlow;

/**
 * Supplies GetStatusPlaceholderFlow objects, each built with the repository its provider returns
 * when get() is called.
 */
public final class ObserveStatusPlaceholder_Factory implements Factory<GetStatusPlaceholderFlow> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Keeps the provider unresolved, so building the factory does not yet require a repository.
     */
    private ObserveStatusPlaceholder_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetStatusPlaceholderFlow get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        // Static entry point, needed because the constructor is private.
        return new ObserveStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    public static GetStatusPlaceholderFlow newInstance(PlaceholderRepository placeholderRepository) {
        // Makes the same constructor call as get(), without the provider step.
        return new GetStatusPlaceholderFlow(placeholderRepository);
    }
}
