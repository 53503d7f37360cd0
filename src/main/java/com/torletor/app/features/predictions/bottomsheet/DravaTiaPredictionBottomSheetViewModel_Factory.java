/*
 * Supplies DravaTiaPredictionBottomSheetViewModel, built from the same
 * PredictionsViewModelInteractors type the main predictions view model takes, plus an
 * InfoBarManager, a SavedStateHandle and an external CoroutineScope. get constructs the instance
 * first and only then pulls the remaining values in a fixed order. Each value goes to a
 * ViewModelInjector method together with the instance. All state is the eleven final provider
 * fields, and every get call produces a new, separately injected view model.
 */
package com.torletor.app.features.predictions.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.predictions6.PredictionsViewModelInteractors;
import app.ops.DravaTiaPredictionBottomSheetViewModel;
import app.preferences.PreferencesManager;
import app.navhost.NavHandler;
import app.session.SessionManager;
import relationships.UserRelationshipsCache;
import app.common.base.ViewModelInjector;

/**
 * Builds DravaTiaPredictionBottomSheetViewModel in two stages: first four constructor arguments,
 * then seven members set afterwards through ViewModelInjector.
 */
public final class DravaTiaPredictionBottomSheetViewModel_Factory implements Factory<DravaTiaPredictionBottomSheetViewModel> {
    /**
     * The first four providers feed the constructor; the last seven feed the calls to
     * ViewModelInjector after it.
     */
    private final Provider<PredictionsViewModelInteractors> interactorsProvider;

    private final Provider<InfoBarManager> infoBarManagerProvider;

    /**
     * Its value is read on every get call, so each view model receives whatever handle this
     * provider returns at that moment.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The CoroutineScope comes from outside the view model, so its lifetime is set by whoever
     * provides it, not by this factory.
     */
    private final Provider<CoroutineScope> externalScopeProvider;

    private final Provider<AccountsApiService> accountsApiServiceProvider;

    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

    /**
     * Holds GroupRelationshipStore, which is passed to injectGroupRelationshipsCache.
     */
    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<AppStateManager> appStateManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Its value goes to injectNavHandlerField, the last call in get.
     */
    private final Provider<NavHandler> navHandlerFieldProvider;

    /**
     * Private. create passes its eleven providers through unchanged and in the same order.
     */
    private DravaTiaPredictionBottomSheetViewModel_Factory(
            Provider<PredictionsViewModelInteractors> interactorsProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineScope> externalScopeProvider,
            Provider<AccountsApiService> accountsApiServiceProvider,
            Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
            Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NavHandler> navHandlerFieldProvider) {
        // Only stores providers; no lookup happens until get.
        this.interactorsProvider = interactorsProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.accountsApiServiceProvider = accountsApiServiceProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navHandlerFieldProvider = navHandlerFieldProvider;
    }

    @Override
    public DravaTiaPredictionBottomSheetViewModel get() {
        // Constructor arguments are resolved first. The seven member values below are looked up
        // only after the constructor has returned, so none of them has reached the instance while
        // the constructor runs.
        DravaTiaPredictionBottomSheetViewModel instance = newInstance(interactorsProvider.get(), infoBarManagerProvider.get(), savedStateHandleProvider.get(), externalScopeProvider.get());
        // The inject calls run in this order, with one provider lookup each. If any lookup or call
        // throws, get ends without returning the instance, so callers never receive a partly
        // injected view model from here.
        ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
        ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
        ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
        ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
        ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
        ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
        return instance;
    }

    public static DravaTiaPredictionBottomSheetViewModel_Factory create(
            Provider<PredictionsViewModelInteractors> interactorsProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineScope> externalScopeProvider,
            Provider<AccountsApiService> accountsApiServiceProvider,
            Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
            Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NavHandler> navHandlerFieldProvider) {
        return new DravaTiaPredictionBottomSheetViewModel_Factory(interactorsProvider, infoBarManagerProvider, savedStateHandleProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
    }

    /**
     * Covers only the constructor stage. A view model built directly here receives none of the
     * seven member values unless the caller passes them to ViewModelInjector.
     */
    public static DravaTiaPredictionBottomSheetViewModel newInstance(
            PredictionsViewModelInteractors interactors, InfoBarManager infoBarManager,
            SavedStateHandle savedStateHandle, CoroutineScope externalScope) {
        return new DravaTiaPredictionBottomSheetViewModel(interactors, infoBarManager, savedStateHandle, externalScope);
    }
}
