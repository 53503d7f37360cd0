/*
 * Builds MuteUsersViewModel instances from nine providers: the user settings service and the info
 * bar manager go to the constructor, and the remaining seven are applied afterward through
 * ViewModelInjector setters. create only records the providers, and each get() constructs a new
 * view model and asks every provider exactly once. The static newInstance skips the setters and
 * touches no provider.
 */
package com.torletor.app.features.usersettings.mutes;

import app.common.base.ViewModelInjector;

import app.mutes.MuteUsersViewModel;

import app.usersettings.UserSettingsService;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import app.navhost.NavHandler;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * Fields are declared in alphabetical order, which differs from the constructor's order; only the
 * constructor and create fix the parameter order.
 */
public final class MuteUsersViewModel_Factory implements Provider<MuteUsersViewModel> {
    private final Provider<AccountsApiService> accountsApiServiceProvider;
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;
    private final Provider<InfoBarManager> infoBarManagerProvider;
    private final Provider<NavHandler> navHandlerFieldProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;
    private final Provider<UserSettingsService> userSettingsServiceProvider;

    @Override
    public MuteUsersViewModel get() {
        // The instance is built first because every following setter needs it; the two constructor
        // providers are asked before any setter provider.
        MuteUsersViewModel newInstance = newInstance(userSettingsServiceProvider.get(), infoBarManagerProvider.get());
        // If this or a later provider throws, the half-populated view model is dropped and the
        // exception reaches the caller of get().
        ViewModelInjector.setAccountsApiService(newInstance, accountsApiServiceProvider.get());
        ViewModelInjector.setUserRelationshipsCache(newInstance, userRelationshipsCacheProvider.get());
        ViewModelInjector.setGroupRelationshipsCache(newInstance, groupRelationshipsCacheProvider.get());
        ViewModelInjector.setPreferencesManager(newInstance, preferencesManagerProvider.get());
        ViewModelInjector.setAppStateManager(newInstance, appStateManagerProvider.get());
        ViewModelInjector.setSessionManager(newInstance, sessionManagerProvider.get());
        // After this last setter all nine dependencies are in place and the object is returned.
        ViewModelInjector.setNavHandlerField(newInstance, navHandlerFieldProvider.get());
        return newInstance;
    }

    /**
     * Stores each provider as given, and nothing is resolved until get(); the parameter order must
     * match the one create forwards.
     */
    private MuteUsersViewModel_Factory(Provider<UserSettingsService> userSettingsServiceProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
        this.userSettingsServiceProvider = userSettingsServiceProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.accountsApiServiceProvider = accountsApiServiceProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navHandlerFieldProvider = navHandlerFieldProvider;
    }

    /**
     * Only way to build the factory, because the constructor is private; it resolves no
     * dependency.
     */
    public static MuteUsersViewModel_Factory create(Provider<UserSettingsService> userSettingsServiceProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
        return new MuteUsersViewModel_Factory(userSettingsServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
    }

    /**
     * Builds the view model from its two constructor dependencies alone; none of the seven
     * setter-injected dependencies are applied here.
     */
    public static MuteUsersViewModel newInstance(UserSettingsService userSettingsService, InfoBarManager infoBarManager) {
        return new MuteUsersViewModel(userSettingsService, infoBarManager);
    }
}
