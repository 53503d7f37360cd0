package com.torletor.app.data.api.service.recommendations;

import recommendations.RecommendationsServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new RecommendationsServiceImpl, and the api is resolved at that
 * point rather than when the factory is created.
 */
public final class RecommendationsApiServiceImpl_Factory implements Factory {
    private final Provider recommendationsApiProvider;

    @Override
    public RecommendationsServiceImpl get() {
        return newInstance((RecommendationsApi) this.recommendationsApiProvider.get());
    }

    private RecommendationsApiServiceImpl_Factory(Provider provider) {
        this.recommendationsApiProvider = provider;
    }

    public static RecommendationsApiServiceImpl_Factory create(Provider provider) {
        return new RecommendationsApiServiceImpl_Factory(provider);
    }

    public static RecommendationsServiceImpl newInstance(RecommendationsApi recommendationsApi) {
        return new RecommendationsServiceImpl(recommendationsApi);
    }
}
