/*
 * Supplies PredictionsViewModelInteractors, an object assembled from seventeen dependencies of
 * distinct types. These include category and status flows and fetchers, a search, a relationship
 * lookup, a toggle, three Cdna checks and several interactors. create stores one javax.inject
 * Provider per dependency. get asks each provider for a value and passes the seventeen results to
 * newInstance, which forwards them positionally to the constructor. The factory keeps no other
 * state, so every get call rebuilds the object and repeats all seventeen provider lookups.
 */
package com.torletor.app.features.predictions;

import app.cdna.CheckCdnaAuthRequired;
import app.cdna.CheckCdnaOnboardingRequired;
import app.cdna.CheckHasInsufficientFunds;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.predictions4.EventPredictionsInteractor;
import app.predictions4.FetchPredictionsInteractor;
import app.predictions4.GetPredictionsUseCase;
import app.predictions4.LoadPredictionInteractor;
import app.predictions4.ObserveWatchlistStatusesInteractor;
import app.predictions4.PredictionStatusInteractor;
import app.predictions6.PredictionsViewModelInteractors;
import app.predictions.usecase.FetchNextPredictionStatuses;
import app.predictions.usecase.FetchPredictionCategories;
import app.predictions.usecase.FetchPredictionStatuses;
import app.predictions.usecase.PredictionCategoriesFlow;
import app.predictions.usecase.PredictionStatusesFlow;
import app.predictions.usecase.SearchPredictionStatuses;
import app.predictions.usecase.ToggleDravaTiaPredictionStatus;
import app.usecase.accounts.GetUserRelationships;

/**
 * No field changes after construction, so one factory can be kept and get called repeatedly, and
 * each call returns a new object built with new.
 */
public final class PredictionsViewModelInteractors_Factory implements Factory<PredictionsViewModelInteractors> {
    /**
     * Fields follow newInstance's parameter order, and each field name is that parameter's name
     * plus Provider. So when reordering, check the held type, not the name.
     */
    private final Provider<PredictionCategoriesFlow> getPredictionCategoriesProvider;

    private final Provider<FetchPredictionCategories> fetchPredictionCategoriesProvider;

    private final Provider<PredictionStatusesFlow> getPredictionStatusesProvider;

    /**
     * Holds LoadPredictionInteractor. Its value becomes the fourth constructor argument, the one
     * named getPredictionStatusById.
     */
    private final Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider;

    private final Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider;

    private final Provider<SearchPredictionStatuses> searchPredictionStatusesProvider;

    private final Provider<FetchNextPredictionStatuses> fetchNextPredictionStatusesProvider;

    /**
     * GetUserRelationships comes from the accounts use case package and fills the eighth slot.
     */
    private final Provider<GetUserRelationships> getUserRelationshipsProvider;

    /**
     * ToggleDravaTiaPredictionStatus fills the ninth slot. The DravaTia bottom sheet factory in
     * this package takes the whole PredictionsViewModelInteractors type, not this toggle alone.
     */
    private final Provider<ToggleDravaTiaPredictionStatus> toggleDravaTiaPredictionStatusProvider;

    /**
     * The three Cdna checks fill slots ten to twelve, in the order onboarding, auth, insufficient
     * funds.
     */
    private final Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider;

    private final Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider;

    private final Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider;

    /**
     * Holds FetchPredictionsInteractor, whose value is the thirteenth argument, named
     * getWatchlistStatuses.
     */
    private final Provider<FetchPredictionsInteractor> getWatchlistStatusesProvider;

    private final Provider<ObserveWatchlistStatusesInteractor> observeWatchlistStatusesProvider;

    /**
     * Holds GetPredictionsUseCase for the fifteenth argument, named fetchWatchlistStatuses.
     */
    private final Provider<GetPredictionsUseCase> fetchWatchlistStatusesProvider;

    /**
     * Holds EventPredictionsInteractor for the sixteenth argument, named addToWatchlist.
     */
    private final Provider<EventPredictionsInteractor> addToWatchlistProvider;

    /**
     * Holds PredictionStatusInteractor for the seventeenth and last argument, named
     * removeFromWatchlist.
     */
    private final Provider<PredictionStatusInteractor> removeFromWatchlistProvider;

    /**
     * Private. Outside code builds the factory only through create, which passes its arguments
     * straight through in the same order.
     */
    private PredictionsViewModelInteractors_Factory(
            Provider<PredictionCategoriesFlow> getPredictionCategoriesProvider,
            Provider<FetchPredictionCategories> fetchPredictionCategoriesProvider,
            Provider<PredictionStatusesFlow> getPredictionStatusesProvider,
            Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider,
            Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider,
            Provider<SearchPredictionStatuses> searchPredictionStatusesProvider,
            Provider<FetchNextPredictionStatuses> fetchNextPredictionStatusesProvider,
            Provider<GetUserRelationships> getUserRelationshipsProvider,
            Provider<ToggleDravaTiaPredictionStatus> toggleDravaTiaPredictionStatusProvider,
            Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider,
            Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
            Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider,
            Provider<FetchPredictionsInteractor> getWatchlistStatusesProvider,
            Provider<ObserveWatchlistStatusesInteractor> observeWatchlistStatusesProvider,
            Provider<GetPredictionsUseCase> fetchWatchlistStatusesProvider,
            Provider<EventPredictionsInteractor> addToWatchlistProvider,
            Provider<PredictionStatusInteractor> removeFromWatchlistProvider) {
        // Assignments only. No provider is called here, so building the factory triggers no
        // dependency lookups until get runs.
        this.getPredictionCategoriesProvider = getPredictionCategoriesProvider;
        this.fetchPredictionCategoriesProvider = fetchPredictionCategoriesProvider;
        this.getPredictionStatusesProvider = getPredictionStatusesProvider;
        this.getPredictionStatusByIdProvider = getPredictionStatusByIdProvider;
        this.fetchPredictionStatusesProvider = fetchPredictionStatusesProvider;
        this.searchPredictionStatusesProvider = searchPredictionStatusesProvider;
        this.fetchNextPredictionStatusesProvider = fetchNextPredictionStatusesProvider;
        this.getUserRelationshipsProvider = getUserRelationshipsProvider;
        this.toggleDravaTiaPredictionStatusProvider = toggleDravaTiaPredictionStatusProvider;
        this.checkCdnaOnboardingRequiredProvider = checkCdnaOnboardingRequiredProvider;
        this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
        this.checkHasInsufficientFundsProvider = checkHasInsufficientFundsProvider;
        this.getWatchlistStatusesProvider = getWatchlistStatusesProvider;
        this.observeWatchlistStatusesProvider = observeWatchlistStatusesProvider;
        this.fetchWatchlistStatusesProvider = fetchWatchlistStatusesProvider;
        this.addToWatchlistProvider = addToWatchlistProvider;
        this.removeFromWatchlistProvider = removeFromWatchlistProvider;
    }

    /**
     * Overrides the single method of dagger.internal.Factory, which is itself a javax.inject
     * Provider. That lets this factory be passed wherever a Provider of
     * PredictionsViewModelInteractors is expected, as the two view model factories in this package
     * take one.
     */
    @Override
    public PredictionsViewModelInteractors get() {
        // Java evaluates arguments left to right, so any provider that does work on get runs in
        // field order. If one throws, the later ones are not called and nothing is built.
        return newInstance(getPredictionCategoriesProvider.get(), fetchPredictionCategoriesProvider.get(), getPredictionStatusesProvider.get(), getPredictionStatusByIdProvider.get(), fetchPredictionStatusesProvider.get(), searchPredictionStatusesProvider.get(), fetchNextPredictionStatusesProvider.get(), getUserRelationshipsProvider.get(), toggleDravaTiaPredictionStatusProvider.get(), checkCdnaOnboardingRequiredProvider.get(), checkCdnaAuthRequiredProvider.get(), checkHasInsufficientFundsProvider.get(), getWatchlistStatusesProvider.get(), observeWatchlistStatusesProvider.get(), fetchWatchlistStatusesProvider.get(), addToWatchlistProvider.get(), removeFromWatchlistProvider.get());
    }

    /**
     * Static entry point for the dependency graph. Storing providers rather than values defers
     * every lookup to get.
     */
    public static PredictionsViewModelInteractors_Factory create(
            Provider<PredictionCategoriesFlow> getPredictionCategoriesProvider,
            Provider<FetchPredictionCategories> fetchPredictionCategoriesProvider,
            Provider<PredictionStatusesFlow> getPredictionStatusesProvider,
            Provider<LoadPredictionInteractor> getPredictionStatusByIdProvider,
            Provider<FetchPredictionStatuses> fetchPredictionStatusesProvider,
            Provider<SearchPredictionStatuses> searchPredictionStatusesProvider,
            Provider<FetchNextPredictionStatuses> fetchNextPredictionStatusesProvider,
            Provider<GetUserRelationships> getUserRelationshipsProvider,
            Provider<ToggleDravaTiaPredictionStatus> toggleDravaTiaPredictionStatusProvider,
            Provider<CheckCdnaOnboardingRequired> checkCdnaOnboardingRequiredProvider,
            Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
            Provider<CheckHasInsufficientFunds> checkHasInsufficientFundsProvider,
            Provider<FetchPredictionsInteractor> getWatchlistStatusesProvider,
            Provider<ObserveWatchlistStatusesInteractor> observeWatchlistStatusesProvider,
            Provider<GetPredictionsUseCase> fetchWatchlistStatusesProvider,
            Provider<EventPredictionsInteractor> addToWatchlistProvider,
            Provider<PredictionStatusInteractor> removeFromWatchlistProvider) {
        return new PredictionsViewModelInteractors_Factory(getPredictionCategoriesProvider, fetchPredictionCategoriesProvider, getPredictionStatusesProvider, getPredictionStatusByIdProvider, fetchPredictionStatusesProvider, searchPredictionStatusesProvider, fetchNextPredictionStatusesProvider, getUserRelationshipsProvider, toggleDravaTiaPredictionStatusProvider, checkCdnaOnboardingRequiredProvider, checkCdnaAuthRequiredProvider, checkHasInsufficientFundsProvider, getWatchlistStatusesProvider, observeWatchlistStatusesProvider, fetchWatchlistStatusesProvider, addToWatchlistProvider, removeFromWatchlistProvider);
    }

    /**
     * Builds the object from ready values without any providers. The seventeen parameter types are
     * all distinct, so a misordered call fails to compile rather than mixing dependencies.
     */
    public static PredictionsViewModelInteractors newInstance(
            PredictionCategoriesFlow getPredictionCategories,
            FetchPredictionCategories fetchPredictionCategories,
            PredictionStatusesFlow getPredictionStatuses,
            LoadPredictionInteractor getPredictionStatusById,
            FetchPredictionStatuses fetchPredictionStatuses,
            SearchPredictionStatuses searchPredictionStatuses,
            FetchNextPredictionStatuses fetchNextPredictionStatuses,
            GetUserRelationships getUserRelationships,
            ToggleDravaTiaPredictionStatus toggleDravaTiaPredictionStatus,
            CheckCdnaOnboardingRequired checkCdnaOnboardingRequired,
            CheckCdnaAuthRequired checkCdnaAuthRequired,
            CheckHasInsufficientFunds checkHasInsufficientFunds,
            FetchPredictionsInteractor getWatchlistStatuses,
            ObserveWatchlistStatusesInteractor observeWatchlistStatuses,
            GetPredictionsUseCase fetchWatchlistStatuses,
            EventPredictionsInteractor addToWatchlist,
            PredictionStatusInteractor removeFromWatchlist) {
        return new PredictionsViewModelInteractors(getPredictionCategories, fetchPredictionCategories, getPredictionStatuses, getPredictionStatusById, fetchPredictionStatuses, searchPredictionStatuses, fetchNextPredictionStatuses, getUserRelationships, toggleDravaTiaPredictionStatus, checkCdnaOnboardingRequired, checkCdnaAuthRequired, checkHasInsufficientFunds, getWatchlistStatuses, observeWatchlistStatuses, fetchWatchlistStatuses, addToWatchlist, removeFromWatchlist);
    }
}
