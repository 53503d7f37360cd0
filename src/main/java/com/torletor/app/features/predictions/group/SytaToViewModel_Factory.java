/*
 * Supplies SytaToViewModel instances through Dagger's Factory interface. create captures seven
 * dependency providers without resolving any of them, and each later get call pulls one value from
 * every provider and passes the set through newInstance to the view-model constructor. The
 * providers are the only state and are set once, so the factory keeps no view model between calls.
 * Whether two view models share a dependency depends only on how the matching provider is scoped.
 */
package com.torletor.app.features.predictions.group;

import app.data.StatusEventEmitter;

import app.navhost.NavHandler;

import app.prediction.SytaToViewModel;

import app.preferences.PreferencesManager;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.video.player.VideoPlayerManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import sytato.SytaToInteractors;


/**
 * Silences unchecked, raw-type and Kotlin-internal warnings for the whole class; the annotation
 * has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SytaToViewModel_Factory implements Factory<SytaToViewModel> {
  private final Provider<SytaToInteractors> interactorsProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  // Private, so the only way to obtain a factory is through create.
  private SytaToViewModel_Factory(Provider<SytaToInteractors> interactorsProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.interactorsProvider = interactorsProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // Providers are queried left to right, in constructor-parameter order. If one throws, the later
  // ones are never asked and no SytaToViewModel is built. Every successful call yields a new view
  // model.
  @Override
  public SytaToViewModel get() {
    return newInstance(interactorsProvider.get(), navHandlerProvider.get(), statusUpdateServiceProvider.get(), savedStateHandleProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), preferencesManagerProvider.get());
  }

  // Only stores the providers and invokes none of them, so a provider that would fail raises its
  // error on the first get instead of here.
  public static SytaToViewModel_Factory create(
      Provider<SytaToInteractors> interactorsProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SytaToViewModel_Factory(interactorsProvider, navHandlerProvider, statusUpdateServiceProvider, savedStateHandleProvider, videoManagerProvider, infoBarManagerProvider, preferencesManagerProvider);
  }

  // Builds the view model from ready instances without going through providers. The argument order
  // must match the SytaToViewModel constructor; since all seven parameter types differ, a
  // misordered call fails to compile.
  public static SytaToViewModel newInstance(SytaToInteractors interactors,
      NavHandler navHandler, StatusEventEmitter statusUpdateService, SavedStateHandle savedStateHandle,
      VideoPlayerManager videoManager, InfoBarController infoBarManager,
      PreferencesManager preferencesManager) {
    return new SytaToViewModel(interactors, navHandler, statusUpdateService, savedStateHandle, videoManager, infoBarManager, preferencesManager);
  }
}
