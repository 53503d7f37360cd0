/*
 * Supplies PredictionsViewModel from eight dependencies, the first of them the
 * PredictionsViewModelInteractors bundle and the last a CoroutineDispatcher. create keeps one
 * provider for each. get pulls a value from every provider and passes them to newInstance, which
 * calls the view model constructor positionally. Nothing but the final provider fields is stored,
 * so each get returns a new view model.
 */
package com.torletor.app.features.predictions;

import com.squareup.moshi.Moshi;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import subscription.SubscriptionService;
import app.predictions6.PredictionsViewModel;
import app.predictions6.PredictionsViewModelInteractors;
import app.preferences.PreferencesManager;
import app.data.repository.RecentSearchesRepository;

public final class PredictionsViewModel_Factory implements Factory<PredictionsViewModel> {
    /**
     * PredictionsViewModelInteractors_Factory is itself a Provider of this type, so it can be
     * passed here. In that case every view model gets its own freshly built interactors bundle.
     */
    private final Provider<PredictionsViewModelInteractors> interactorsProvider;

    private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

    private final Provider<Moshi> moshiProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<NavHandler> navHandlerProvider;

    private final Provider<InfoBarManager> infoBarManagerProvider;

    /**
     * Holds SubscriptionService. Its value is the seventh constructor argument, named
     * pollingManager.
     */
    private final Provider<SubscriptionService> pollingManagerProvider;

    /**
     * The CoroutineDispatcher arrives through this provider, so the graph that calls create
     * decides which dispatcher the view model receives.
     */
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    /**
     * Private; create is the only outside route to a factory.
     */
    private PredictionsViewModel_Factory(Provider<PredictionsViewModelInteractors> interactorsProvider,
            Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
            Provider<Moshi> moshiProvider, Provider<PreferencesManager> preferencesManagerProvider,
            Provider<NavHandler> navHandlerProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SubscriptionService> pollingManagerProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.interactorsProvider = interactorsProvider;
        this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
        this.moshiProvider = moshiProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.navHandlerProvider = navHandlerProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.pollingManagerProvider = pollingManagerProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    @Override
    public PredictionsViewModel get() {
        // Provider lookups run left to right in constructor order. None is cached, so a second get
        // call repeats all eight.
        return newInstance(interactorsProvider.get(), recentSearchesRepositoryProvider.get(), moshiProvider.get(), preferencesManagerProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), pollingManagerProvider.get(), coroutineDispatcherProvider.get());
    }

    public static PredictionsViewModel_Factory create(
            Provider<PredictionsViewModelInteractors> interactorsProvider,
            Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
            Provider<Moshi> moshiProvider, Provider<PreferencesManager> preferencesManagerProvider,
            Provider<NavHandler> navHandlerProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SubscriptionService> pollingManagerProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new PredictionsViewModel_Factory(interactorsProvider, recentSearchesRepositoryProvider, moshiProvider, preferencesManagerProvider, navHandlerProvider, infoBarManagerProvider, pollingManagerProvider, coroutineDispatcherProvider);
    }

    /**
     * All eight parameter types differ, so a call with arguments out of order fails to compile.
     */
    public static PredictionsViewModel newInstance(PredictionsViewModelInteractors interactors,
            RecentSearchesRepository recentSearchesRepository, Moshi moshi,
            PreferencesManager preferencesManager, NavHandler navHandler,
            InfoBarManager infoBarManager, SubscriptionService pollingManager,
            CoroutineDispatcher coroutineDispatcher) {
        return new PredictionsViewModel(interactors, recentSearchesRepository, moshi, preferencesManager, navHandler, infoBarManager, pollingManager, coroutineDispatcher);
    }
}
