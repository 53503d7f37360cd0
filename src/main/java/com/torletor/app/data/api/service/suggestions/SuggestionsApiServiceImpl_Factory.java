/*
 * Builds SuggestionsApiServiceImpl from the suggestions api and a UserRelationshipsCache. get()
 * resolves both providers on every call and passes them to newInstance(), which builds a new
 * service.
 */
package com.torletor.app.data.api.service.suggestions;

import suggestions.SuggestionsApiServiceImpl;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestionsApiServiceImpl_Factory implements Factory {
    private final Provider relationshipsCacheProvider;
    private final Provider suggestionsApiProvider;

    @Override
    public SuggestionsApiServiceImpl get() {
        return newInstance((SuggestionsApi) this.suggestionsApiProvider.get(), (UserRelationshipsCache) this.relationshipsCacheProvider.get());
    }

    /**
     * The api provider comes first and the relationships cache second, matching newInstance(). The
     * fields are declared in the other order, which has no effect on how they are used.
     */
    private SuggestionsApiServiceImpl_Factory(Provider provider, Provider provider2) {
        this.suggestionsApiProvider = provider;
        this.relationshipsCacheProvider = provider2;
    }

    public static SuggestionsApiServiceImpl_Factory create(Provider provider, Provider provider2) {
        return new SuggestionsApiServiceImpl_Factory(provider, provider2);
    }

    public static SuggestionsApiServiceImpl newInstance(SuggestionsApi suggestionsApi, UserRelationshipsCache userRelationshipsCache) {
        return new SuggestionsApiServiceImpl(suggestionsApi, userRelationshipsCache);
    }
}
