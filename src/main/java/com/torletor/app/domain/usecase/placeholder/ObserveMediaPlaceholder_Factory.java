/*
 * Turns a repository provider into GetMediaPlaceholder objects; get() resolves the provider and
 * passes its repository to newInstance(), which constructs the result.
 */
package com.torletor.app.domain.usecase.placeholder;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.data.repository.PlaceholderRepository;
import app.placeholder.GetMediaPlaceholder;

/**
 * Builds GetMediaPlaceholder lazily: the repository is not requested until get() runs.
 */
public final class ObserveMediaPlaceholder_Factory implements Factory<GetMediaPlaceholder> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    /**
     * The provider is only stored; failures from resolving it, including a null provider, appear
     * in get() rather than here.
     */
    private ObserveMediaPlaceholder_Factory(Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public GetMediaPlaceholder get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static ObserveMediaPlaceholder_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new ObserveMediaPlaceholder_Factory(placeholderRepositoryProvider);
    }

    /**
     * Skips the provider and wraps whatever repository the caller passes.
     */
    public static GetMediaPlaceholder newInstance(PlaceholderRepository placeholderRepository) {
        return new GetMediaPlaceholder(placeholderRepository);
    }
}
