/*
 * Supplies RetruthedPredictionOverflowViewModel in two stages. First come six constructor
 * arguments, among them the block and mute toggles, an InfoBarManager, a SessionManager, a
 * SavedStateHandle and an external CoroutineScope. Then seven member values are handed to
 * ViewModelInjector with the new instance, using the same seven inject calls, in the same order,
 * as the DravaTia bottom sheet factory. SessionManager is requested twice, once per stage, through
 * two separate providers. All state is thirteen final provider fields, and each get builds and
 * injects a new view model.
 */
package com.torletor.app.features.predictions.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.usecase.accounts2.ToggleBlockAccount;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.mute.ToggleMuteUser;
import app.ops.RetruthedPredictionOverflowViewModel;
import app.preferences.PreferencesManager;
import app.navhost.NavHandler;
import app.session.SessionManager;
import relationships.UserRelationshipsCache;
import app.common.base.ViewModelInjector;

public final class RetruthedPredictionOverflowViewModel_Factory implements Factory<RetruthedPredictionOverflowViewModel> {
    /**
     * The first six providers feed the constructor in field order; the remaining seven feed the
     * member stage.
     */
    private final Provider<ToggleBlockAccount> toggleBlockAccountProvider;

    private final Provider<ToggleMuteUser> toggleMuteUserProvider;

    private final Provider<InfoBarManager> infoBarManagerProvider;

    /**
     * Feeds the constructor's SessionManager parameter; sessionManagerProvider2 below feeds
     * injectSessionManager instead.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<CoroutineScope> externalScopeProvider;

    private final Provider<AccountsApiService> accountsApiServiceProvider;

    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<AppStateManager> appStateManagerProvider;

    /**
     * Second SessionManager provider, used only by injectSessionManager in get. Whether its
     * instance is the one the constructor received depends entirely on the two providers passed to
     * create.
     */
    private final Provider<SessionManager> sessionManagerProvider2;

    private final Provider<NavHandler> navHandlerFieldProvider;

    /**
     * Private. Both SessionManager providers share a type, so create and this constructor keep
     * them apart by argument position alone, and swapping them compiles without error.
     */
    private RetruthedPredictionOverflowViewModel_Factory(
            Provider<ToggleBlockAccount> toggleBlockAccountProvider,
            Provider<ToggleMuteUser> toggleMuteUserProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineScope> externalScopeProvider,
            Provider<AccountsApiService> accountsApiServiceProvider,
            Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
            Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider2,
            Provider<NavHandler> navHandlerFieldProvider) {
        // Assignments only; no provider is called until get.
        this.toggleBlockAccountProvider = toggleBlockAccountProvider;
        this.toggleMuteUserProvider = toggleMuteUserProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.accountsApiServiceProvider = accountsApiServiceProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider2 = sessionManagerProvider2;
        this.navHandlerFieldProvider = navHandlerFieldProvider;
    }

    @Override
    public RetruthedPredictionOverflowViewModel get() {
        // Builds the instance from the first six providers. The constructor runs before any of the
        // seven members below is handed over, so it cannot use them.
        RetruthedPredictionOverflowViewModel instance = newInstance(toggleBlockAccountProvider.get(), toggleMuteUserProvider.get(), infoBarManagerProvider.get(), sessionManagerProvider.get(), savedStateHandleProvider.get(), externalScopeProvider.get());
        // Member lookups happen one at a time in this order. An exception from any of them ends
        // get before the instance is returned.
        ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
        ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
        ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
        ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
        ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
        // Uses sessionManagerProvider2, not the provider that fed the constructor.
        ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
        ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
        return instance;
    }

    public static RetruthedPredictionOverflowViewModel_Factory create(
            Provider<ToggleBlockAccount> toggleBlockAccountProvider,
            Provider<ToggleMuteUser> toggleMuteUserProvider,
            Provider<InfoBarManager> infoBarManagerProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineScope> externalScopeProvider,
            Provider<AccountsApiService> accountsApiServiceProvider,
            Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
            Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppStateManager> appStateManagerProvider,
            Provider<SessionManager> sessionManagerProvider2,
            Provider<NavHandler> navHandlerFieldProvider) {
        return new RetruthedPredictionOverflowViewModel_Factory(toggleBlockAccountProvider, toggleMuteUserProvider, infoBarManagerProvider, sessionManagerProvider, savedStateHandleProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
    }

    /**
     * Constructor stage only, so a view model built directly here gets none of the seven member
     * values. Its six parameter types are all distinct, so unlike create it cannot be misordered
     * without a compile error.
     */
    public static RetruthedPredictionOverflowViewModel newInstance(
            ToggleBlockAccount toggleBlockAccount, ToggleMuteUser toggleMuteUser,
            InfoBarManager infoBarManager, SessionManager sessionManager,
            SavedStateHandle savedStateHandle, CoroutineScope externalScope) {
        return new RetruthedPredictionOverflowViewModel(toggleBlockAccount, toggleMuteUser, infoBarManager, sessionManager, savedStateHandle, externalScope);
    }
}
