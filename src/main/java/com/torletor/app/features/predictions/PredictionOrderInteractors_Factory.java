/*
 * Builds a PredictionOrderInteractors from four dependencies of distinct types: a
 * GetPredictionByIdUseCase, a TradingStatusChecker, a PredictionsViewModelFactory and a
 * PredictionApi. create stores one di.Provider per dependency. get pulls a fresh value from each
 * provider and hands them to newInstance, which calls the constructor in that fixed order.
 */
package com.torletor.app.features.predictions;

import di.Provider;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.TradingStatusChecker;
import app.predictions6.PredictionOrderInteractors;
import app.valvolin.PredictionApi;

public final class PredictionOrderInteractors_Factory implements Provider<PredictionOrderInteractors> {
    private final Provider<GetPredictionByIdUseCase> getEventByIdProvider;

    private final Provider<TradingStatusChecker> fetchPortfolioProvider;

    private final Provider<PredictionsViewModelFactory> createOrderProvider;

    private final Provider<PredictionApi> predictionsRepositoryProvider;

    /**
     * Private, so create is the only way for outside code to build this factory.
     */
    private PredictionOrderInteractors_Factory(Provider<GetPredictionByIdUseCase> getEventByIdProvider,
            Provider<TradingStatusChecker> fetchPortfolioProvider,
            Provider<PredictionsViewModelFactory> createOrderProvider,
            Provider<PredictionApi> predictionsRepositoryProvider) {
        this.getEventByIdProvider = getEventByIdProvider;
        this.fetchPortfolioProvider = fetchPortfolioProvider;
        this.createOrderProvider = createOrderProvider;
        this.predictionsRepositoryProvider = predictionsRepositoryProvider;
    }

    @Override
    public PredictionOrderInteractors get() {
        // Each call asks every provider for a value again, so whether successive results share
        // dependencies depends only on the providers passed to create. Java evaluates the four get
        // calls left to right.
        return newInstance(getEventByIdProvider.get(), fetchPortfolioProvider.get(), createOrderProvider.get(), predictionsRepositoryProvider.get());
    }

    public static PredictionOrderInteractors_Factory create(
            Provider<GetPredictionByIdUseCase> getEventByIdProvider,
            Provider<TradingStatusChecker> fetchPortfolioProvider,
            Provider<PredictionsViewModelFactory> createOrderProvider,
            Provider<PredictionApi> predictionsRepositoryProvider) {
        return new PredictionOrderInteractors_Factory(getEventByIdProvider, fetchPortfolioProvider, createOrderProvider, predictionsRepositoryProvider);
    }

    /**
     * Lets callers build the object from ready values without any providers. All four parameter
     * types differ, so passing them out of order fails to compile.
     */
    public static PredictionOrderInteractors newInstance(
            GetPredictionByIdUseCase getEventById, TradingStatusChecker fetchPortfolio,
            PredictionsViewModelFactory createOrder, PredictionApi predictionsRepository) {
        return new PredictionOrderInteractors(getEventById, fetchPortfolio, createOrder, predictionsRepository);
    }
}
