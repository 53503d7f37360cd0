/*
 * Builds MuteGroupsViewModel instances from ten providers: three feed the constructor, and the
 * other seven are pushed onto the new object through ViewModelInjector setters. create only stores
 * the providers, and nothing is fetched until get() runs. Each get() constructs a new view model
 * and asks every provider exactly once, so whether two view models share a dependency depends on
 * each provider. The static newInstance builds from already resolved values and applies none of
 * the setters.
 */
package com.torletor.app.features.usersettings.mutes;

import app.common.base.ViewModelInjector;

import app.group.GroupRepository;

import app.group.interactors.SimpleGroupListInteractors;

import app.groups.GroupRelationshipStore;

import app.mutes.MuteGroupsViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import app.navhost.NavHandler;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * get() is the only path here that yields a fully populated view model; newInstance alone skips
 * the setter-injected dependencies.
 */
public final class MuteGroupsViewModel_Factory implements Provider<MuteGroupsViewModel> {
    private final Provider<AccountsApiService> accountsApiServiceProvider;
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;
    private final Provider<GroupRepository> groupsApiServiceProvider;
    private final Provider<InfoBarManager> infoBarManagerProvider;
    private final Provider<NavHandler> navHandlerFieldProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SimpleGroupListInteractors> simpleGroupListInteractorsProvider;
    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

    @Override
    public MuteGroupsViewModel get() {
        // Construction comes first because the setters below act on the finished instance; the
        // three constructor providers are asked in argument order: repository, info bar,
        // interactors.
        MuteGroupsViewModel newInstance = newInstance(groupsApiServiceProvider.get(), infoBarManagerProvider.get(), simpleGroupListInteractorsProvider.get());
        // From here on the view model already exists, so a provider that throws leaves a partly
        // injected object that is never returned.
        ViewModelInjector.setAccountsApiService(newInstance, accountsApiServiceProvider.get());
        ViewModelInjector.setUserRelationshipsCache(newInstance, userRelationshipsCacheProvider.get());
        ViewModelInjector.setGroupRelationshipsCache(newInstance, groupRelationshipsCacheProvider.get());
        ViewModelInjector.setPreferencesManager(newInstance, preferencesManagerProvider.get());
        ViewModelInjector.setAppStateManager(newInstance, appStateManagerProvider.get());
        ViewModelInjector.setSessionManager(newInstance, sessionManagerProvider.get());
        // The navigation handler is set last; the returned object has all ten dependencies only
        // after this line.
        ViewModelInjector.setNavHandlerField(newInstance, navHandlerFieldProvider.get());
        return newInstance;
    }

    /**
     * Private, so callers go through create; each argument is stored unchanged and no provider is
     * called here.
     */
    private MuteGroupsViewModel_Factory(Provider<GroupRepository> groupsApiServiceProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<SimpleGroupListInteractors> simpleGroupListInteractorsProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
        this.groupsApiServiceProvider = groupsApiServiceProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.simpleGroupListInteractorsProvider = simpleGroupListInteractorsProvider;
        this.accountsApiServiceProvider = accountsApiServiceProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navHandlerFieldProvider = navHandlerFieldProvider;
    }

    /**
     * Forwards all ten providers to the private constructor in the same order: the three
     * constructor dependencies first, then the seven setter dependencies.
     */
    public static MuteGroupsViewModel_Factory create(Provider<GroupRepository> groupsApiServiceProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<SimpleGroupListInteractors> simpleGroupListInteractorsProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
        return new MuteGroupsViewModel_Factory(groupsApiServiceProvider, infoBarManagerProvider, simpleGroupListInteractorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
    }

    /**
     * Calls the constructor directly and touches no provider; the seven setter-injected
     * dependencies are not set by this method.
     */
    public static MuteGroupsViewModel newInstance(GroupRepository groupRepository, InfoBarManager infoBarManager, SimpleGroupListInteractors simpleGroupListInteractors) {
        return new MuteGroupsViewModel(groupRepository, infoBarManager, simpleGroupListInteractors);
    }
}
