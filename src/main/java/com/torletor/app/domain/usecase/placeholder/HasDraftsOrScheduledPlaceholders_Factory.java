package com.torletor.app.domain.usecase.placeholder;

import injection.Provider;
import app.data.repository.PlaceholderRepository;
import usecases.HasDraftsOrScheduledPlaceholders;

/**
 * Yields a HasDraftsOrScheduledPlaceholders built around the repository its provider returns at
 * call time.
 */
public final class HasDraftsOrScheduledPlaceholders_Factory implements Provider<HasDraftsOrScheduledPlaceholders> {
    private final Provider<PlaceholderRepository> placeholderRepositoryProvider;

    private HasDraftsOrScheduledPlaceholders_Factory(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    }

    @Override
    public HasDraftsOrScheduledPlaceholders get() {
        return newInstance(placeholderRepositoryProvider.get());
    }

    public static HasDraftsOrScheduledPlaceholders_Factory create(
            Provider<PlaceholderRepository> placeholderRepositoryProvider) {
        return new HasDraftsOrScheduledPlaceholders_Factory(placeholderRepositoryProvider);
    }

    /**
     * Same construction as get(), but with the repository passed in directly, so no provider is
     * consulted and no factory is needed.
     */
    public static HasDraftsOrScheduledPlaceholders newInstance(
            PlaceholderRepository placeholderRepository) {
        return new HasDraftsOrScheduledPlaceholders(placeholderRepository);
    }
}
