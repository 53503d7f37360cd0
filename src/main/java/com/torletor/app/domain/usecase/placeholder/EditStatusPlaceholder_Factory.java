/*
 * Builds EditStatusPlaceholder from a PlaceholderRepository: create() keeps the provider, get()
 * resolves it on each call, and newInstance() runs the constructor.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.EditStatusPlaceholder;

public final class EditStatusPlaceholder_Factory implements Factory<EditStatusPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Stores the provider without calling it; a null value surfaces only later, as
     * NullPointerException in get().
     */
    private EditStatusPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public EditStatusPlaceholder get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static EditStatusPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new EditStatusPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Constructor call shared by get() and by any caller that already has a repository.
     */
    public static EditStatusPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new EditStatusPlaceholder(placeholderRepository);
    }
}
