/*
 * Turns a provider of PlaceholderRepository into DeleteCompleted objects: get() resolves the
 * provider and passes the result to newInstance(), which calls the DeleteCompleted constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.DeleteCompleted;

public final class DeleteCompleted_Factory implements Factory<DeleteCompleted> {
    /**
     * Resolved on each get() and never at construction, so the factory can be built before any
     * repository exists.
     */
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private DeleteCompleted_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public DeleteCompleted get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    /**
     * Static entry point, because the constructor is private.
     */
    public static DeleteCompleted_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new DeleteCompleted_Factory(placeholderRepositoryProvider);
    }

    public static DeleteCompleted newInstance(PlaceholderRepository placeholderRepository) {
        return new DeleteCompleted(placeholderRepository);
    }
}
