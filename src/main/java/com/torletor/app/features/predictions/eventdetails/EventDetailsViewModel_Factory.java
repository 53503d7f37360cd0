/*
 * Builds an EventDetailsViewModel from eight dependencies, each held as a Dagger Provider so
 * nothing is resolved until get() is called. create() stores the providers through the private
 * constructor, get() resolves them and forwards the results to newInstance(), and newInstance()
 * calls the view model constructor. The constructor, create() and newInstance() take the same
 * eight values in the same order. Adding or removing a dependency means changing all of them, the
 * fields and get() together.
 */
package com.torletor.app.features.predictions.eventdetails;

import app.preferences.PreferencesManager;

import app.navhost.NavHandler;

import subscription.SubscriptionService;

import androidx.lifecycle.SavedStateHandle;

import app.data.StatusEventEmitter;

import app.predictions.eventdetails.EventDetailsViewModel;

import eventdetails.EventDetailsInteractors;

import dagger.internal.Factory;

import javax.inject.Provider;




import infobar.InfoBarController;

import app.video.player.VideoPlayerManager;


public final class EventDetailsViewModel_Factory implements Factory<EventDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventDetailsInteractors> interactorsProvider;

  private final Provider<SubscriptionService> pollingManagerProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  /**
   * Private, so instances come only from create(). The providers are stored without null checks,
   * so a null one fails with a NullPointerException only at the first get().
   */
  private EventDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventDetailsInteractors> interactorsProvider,
      Provider<SubscriptionService> pollingManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
    this.pollingManagerProvider = pollingManagerProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public EventDetailsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // savedStateHandleProvider to navHandlerProvider. If any get() throws, the later providers are
    // not asked and no view model is built. Every call yields a new view model; whether its
    // dependencies are shared depends on how each provider is bound.
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get(), pollingManagerProvider.get(), statusUpdateServiceProvider.get(), infoBarManagerProvider.get(), videoManagerProvider.get(), preferencesManagerProvider.get(), navHandlerProvider.get());
  }

  public static EventDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventDetailsInteractors> interactorsProvider,
      Provider<SubscriptionService> pollingManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider) {
    return new EventDetailsViewModel_Factory(savedStateHandleProvider, interactorsProvider, pollingManagerProvider, statusUpdateServiceProvider, infoBarManagerProvider, videoManagerProvider, preferencesManagerProvider, navHandlerProvider);
  }

  /**
   * Serves callers that already hold the eight values. Nothing here checks them for null; they go
   * straight to the constructor in this order.
   */
  public static EventDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      EventDetailsInteractors interactors, SubscriptionService pollingManager,
      StatusEventEmitter statusUpdateService, InfoBarController infoBarManager,
      VideoPlayerManager videoManager, PreferencesManager preferencesManager, NavHandler navHandler) {
    return new EventDetailsViewModel(savedStateHandle, interactors, pollingManager, statusUpdateService, infoBarManager, videoManager, preferencesManager, navHandler);
  }
}
