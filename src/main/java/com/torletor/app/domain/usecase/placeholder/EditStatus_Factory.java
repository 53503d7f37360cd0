/*
 * Supplies EditStatus objects that need two dependencies, a PlaceholderRepository and an
 * InfoBarController; create() keeps one provider for each, and get() resolves both before calling
 * newInstance().
 */
package com.torletor.app.domain.usecase.placeholder;

import infobar.InfoBarController;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.EditStatus;

public final class EditStatus_Factory implements Factory<EditStatus> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * Named infoBarManagerProvider but typed as a provider of InfoBarController.
     */
    private final Provider<InfoBarController> infoBarManagerProvider;

    private EditStatus_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider,
                               Provider<InfoBarController> infoBarManagerProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
    }

    @Override
    public EditStatus get() {
        // Java evaluates arguments left to right, so on every get() the repository provider is
        // called before the InfoBarController provider.
        return newInstance(placeholderRepositoryProvider.get(), infoBarManagerProvider.get());
    }

    public static EditStatus_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider,
            Provider<InfoBarController> infoBarManagerProvider) {
        return new EditStatus_Factory(placeholderRepositoryProvider, infoBarManagerProvider);
    }

    /**
     * Argument order matches the EditStatus constructor: repository first, controller second.
     */
    public static EditStatus newInstance(PlaceholderRepository placeholderRepository,
                                         InfoBarController infoBarManager) {
        return new EditStatus(placeholderRepository, infoBarManager);
    }
}
