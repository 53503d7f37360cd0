/*
 * Builds MutedConversationsViewModel instances from twenty providers in three stages: nine values
 * go into the constructor, seven are set through ViewModelInjector, and four more through
 * ViewModelFieldInjector. The relationship caches appear twice, once among the constructor
 * providers and once among the setter providers, with each pair held in separate fields and
 * fetched separately. create only stores the providers, and each get() constructs a new view model
 * and asks every provider exactly once, in the order the code lists them. newInstance builds from
 * resolved constructor values and applies neither setter stage.
 */
package com.torletor.app.features.usersettings.mutes;

import app.actions.EngagementActions;

import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;

import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;

import app.mutes.MutedConversationsInteractors;
import app.mutes.MutedConversationsViewModel;

import app.usersettings.UserSettingsService;

import app.video.player.VideoPlayerManager;

import timeline.TimelineRepository;

import ads.AdImpressionManager;

import analytics.AnalyticsTracker;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import app.navhost.NavHandler;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import attribution.AdjustAttributionTracker;

import javax.inject.Provider;

/**
 * Fields are sorted by name, not by use; the constructor's parameter order is what ties each
 * provider to its role.
 */
public final class MutedConversationsViewModel_Factory implements Provider<MutedConversationsViewModel> {
    private final Provider<AccountsApiService> accountsApiServiceProvider;
    private final Provider<AdImpressionManager> adImpressionManagerProvider;
    private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AppStateManager> appStateManagerProvider;
    /**
     * Supplies the EngagementActions passed to setBaseInteractors, the first call of the
     * ViewModelFieldInjector stage.
     */
    private final Provider<EngagementActions> baseInteractorsProvider;
    /**
     * Feeds the ViewModelInjector setter, while groupRelationshipsCacheProvider below feeds the
     * constructor; both are asked on each get(), so the view model receives two
     * GroupRelationshipStore values, identical only if the provider returns the same object twice.
     */
    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;
    private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;
    private final Provider<InfoBarManager> infoBarManagerProvider;
    private final Provider<MutedConversationsInteractors> interactorsProvider;
    private final Provider<NavHandler> navHandlerFieldProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;
    private final Provider<StatusEventEmitter> statusUpdateServiceProvider;
    private final Provider<TimelineRepository> timelineRepositoryProvider;
    /**
     * Setter-side counterpart of userRelationshipsCacheProvider: one passes UserRelationshipsCache
     * to the constructor and this one passes it to setUserRelationshipsCache, each with its own
     * get() call.
     */
    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;
    private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;
    private final Provider<UserSettingsService> userSettingsApiServiceProvider;
    private final Provider<VideoPlayerManager> videoManagerProvider;

    @Override
    public MutedConversationsViewModel get() {
        // The nine constructor providers are asked left to right, starting with the user settings
        // service and ending with the interactors; no setter provider has been asked yet.
        MutedConversationsViewModel newInstance = newInstance(userSettingsApiServiceProvider.get(), statusUpdateServiceProvider.get(), statusCreatedEditedServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), timelineRepositoryProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get());
        // Setters run only after construction because they act on the instance; if any provider
        // throws from here on, the partly populated view model is never returned.
        ViewModelInjector.setAccountsApiService(newInstance, accountsApiServiceProvider.get());
        // Uses the second UserRelationshipsCache provider, not the one passed to the constructor,
        // so this is a separate fetch.
        ViewModelInjector.setUserRelationshipsCache(newInstance, userRelationshipsCacheProvider2.get());
        // Likewise, a separate fetch from groupRelationshipsCacheProvider2 for the
        // GroupRelationshipStore setter.
        ViewModelInjector.setGroupRelationshipsCache(newInstance, groupRelationshipsCacheProvider2.get());
        ViewModelInjector.setPreferencesManager(newInstance, preferencesManagerProvider.get());
        ViewModelInjector.setAppStateManager(newInstance, appStateManagerProvider.get());
        ViewModelInjector.setSessionManager(newInstance, sessionManagerProvider.get());
        ViewModelInjector.setNavHandlerField(newInstance, navHandlerFieldProvider.get());
        // The second stage switches to ViewModelFieldInjector for four more dependencies, and it
        // starts only after all seven ViewModelInjector setters have run.
        ViewModelFieldInjector.setBaseInteractors(newInstance, baseInteractorsProvider.get());
        ViewModelFieldInjector.setAdImpressionManager(newInstance, adImpressionManagerProvider.get());
        ViewModelFieldInjector.setAnalytics(newInstance, analyticsProvider.get());
        // After this last setter the view model holds all twenty resolved values, nine from
        // construction and eleven from setters.
        ViewModelFieldInjector.setAdjustAttributionTracker(newInstance, adjustAttributionTrackerProvider.get());
        return newInstance;
    }

    /**
     * Takes the twenty providers in stage order (nine constructor ones, seven for
     * ViewModelInjector, then four for ViewModelFieldInjector) and stores them unchanged; no
     * provider is asked here.
     */
    private MutedConversationsViewModel_Factory(Provider<UserSettingsService> userSettingsApiServiceProvider, Provider<StatusEventEmitter> statusUpdateServiceProvider, Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<TimelineRepository> timelineRepositoryProvider, Provider<VideoPlayerManager> videoManagerProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<MutedConversationsInteractors> interactorsProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider2, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider, Provider<EngagementActions> baseInteractorsProvider, Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
        this.userSettingsApiServiceProvider = userSettingsApiServiceProvider;
        this.statusUpdateServiceProvider = statusUpdateServiceProvider;
        this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
        this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
        this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.videoManagerProvider = videoManagerProvider;
        this.infoBarManagerProvider = infoBarManagerProvider;
        this.interactorsProvider = interactorsProvider;
        this.accountsApiServiceProvider = accountsApiServiceProvider;
        this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
        this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navHandlerFieldProvider = navHandlerFieldProvider;
        this.baseInteractorsProvider = baseInteractorsProvider;
        this.adImpressionManagerProvider = adImpressionManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    }

    /**
     * Forwards all twenty providers to the private constructor in the same order. Two pairs share
     * a type (UserRelationshipsCache and GroupRelationshipStore), so swapping a numbered provider
     * with its unnumbered partner would still compile but would route each cache to the other
     * injection point.
     */
    public static MutedConversationsViewModel_Factory create(Provider<UserSettingsService> userSettingsApiServiceProvider, Provider<StatusEventEmitter> statusUpdateServiceProvider, Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider, Provider<TimelineRepository> timelineRepositoryProvider, Provider<VideoPlayerManager> videoManagerProvider, Provider<InfoBarManager> infoBarManagerProvider, Provider<MutedConversationsInteractors> interactorsProvider, Provider<AccountsApiService> accountsApiServiceProvider, Provider<UserRelationshipsCache> userRelationshipsCacheProvider2, Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2, Provider<PreferencesManager> preferencesManagerProvider, Provider<AppStateManager> appStateManagerProvider, Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider, Provider<EngagementActions> baseInteractorsProvider, Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
        return new MutedConversationsViewModel_Factory(userSettingsApiServiceProvider, statusUpdateServiceProvider, statusCreatedEditedServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, timelineRepositoryProvider, videoManagerProvider, infoBarManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
    }

    /**
     * Builds the view model from nine already resolved values; none of the eleven setter-injected
     * dependencies are applied, and no provider is touched.
     */
    public static MutedConversationsViewModel newInstance(UserSettingsService userSettingsService, StatusEventEmitter statusEventEmitter, StatusCreatedEditedService statusCreatedEditedService, UserRelationshipsCache userRelationshipsCache, GroupRelationshipStore groupRelationshipStore, TimelineRepository timelineRepository, VideoPlayerManager videoPlayerManager, InfoBarManager infoBarManager, MutedConversationsInteractors mutedConversationsInteractors) {
        return new MutedConversationsViewModel(userSettingsService, statusEventEmitter, statusCreatedEditedService, userRelationshipsCache, groupRelationshipStore, timelineRepository, videoPlayerManager, infoBarManager, mutedConversationsInteractors);
    }
}
