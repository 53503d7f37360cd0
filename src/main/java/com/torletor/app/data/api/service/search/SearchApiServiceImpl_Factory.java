/*
 * Makes SearchApiServiceImpl instances. The factory holds only a provider, resolves the search api
 * on every get() and hands it to newInstance(), which builds a new service each time.
 */
package com.torletor.app.data.api.service.search;

import app.search.SearchApiServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchApiServiceImpl_Factory implements Factory {
    private final Provider searchApiProvider;

    @Override
    public SearchApiServiceImpl get() {
        // A cast failure here means the provider was bound to something other than SearchApi.
        return newInstance((SearchApi) this.searchApiProvider.get());
    }

    private SearchApiServiceImpl_Factory(Provider provider) {
        this.searchApiProvider = provider;
    }

    public static SearchApiServiceImpl_Factory create(Provider provider) {
        return new SearchApiServiceImpl_Factory(provider);
    }

    public static SearchApiServiceImpl newInstance(SearchApi searchApi) {
        return new SearchApiServiceImpl(searchApi);
    }
}
