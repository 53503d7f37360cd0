/*
 * Builds a VideoPlayerManager from nine dependencies, each held as a Provider. The injection
 * framework calls create() once with the providers, then calls get() each time a manager is
 * needed. get() asks every provider for a value at that moment and passes the values to
 * newInstance(), which calls the constructor. Whether repeated get() calls share dependency
 * objects depends only on how each supplied provider scopes its value.
 */
package com.torletor.app.features.video.player;

import android.content.Context;

import app.preferences.PreferencesManager;
import rumble.RumbleApiService;
import app.session.SessionManager;
import app.tv.TvService;
import app.video.player.AudioVolumeObserver;
import app.video.player.PlayerViewRegistry;
import app.video.player.VideoPlayerManager;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.VideoPlayerManagerInteractors;

public final class VideoPlayerManager_Factory implements Factory<VideoPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TvService> tvApiProvider;

  private final Provider<RumbleApiService> rumbleApiServiceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Supplies the bundle that VideoPlayerManagerInteractors_Factory builds: the live TV stream,
   * Rumble stream and ping use cases.
   */
  private final Provider<VideoPlayerManagerInteractors> interactorsProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<AudioVolumeObserver> audioVolumeObserverProvider;

  /**
   * Supplies the same PlayerViewRegistry type that PlayerViewManager_Factory produces.
   */
  private final Provider<PlayerViewRegistry> playerViewManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private VideoPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<TvService> tvApiProvider, Provider<RumbleApiService> rumbleApiServiceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<VideoPlayerManagerInteractors> interactorsProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<AudioVolumeObserver> audioVolumeObserverProvider,
      Provider<PlayerViewRegistry> playerViewManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.tvApiProvider = tvApiProvider;
    this.rumbleApiServiceProvider = rumbleApiServiceProvider;
    this.scopeProvider = scopeProvider;
    this.interactorsProvider = interactorsProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.audioVolumeObserverProvider = audioVolumeObserverProvider;
    this.playerViewManagerProvider = playerViewManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public VideoPlayerManager get() {
    // Each call reads all nine providers anew, from left to right. A provider that creates objects
    // therefore yields a fresh dependency per manager, and a provider that throws stops
    // construction before VideoPlayerManager is built.
    return newInstance(contextProvider.get(), tvApiProvider.get(), rumbleApiServiceProvider.get(), scopeProvider.get(), interactorsProvider.get(), prefsManagerProvider.get(), audioVolumeObserverProvider.get(), playerViewManagerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public static VideoPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<TvService> tvApiProvider, Provider<RumbleApiService> rumbleApiServiceProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<VideoPlayerManagerInteractors> interactorsProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<AudioVolumeObserver> audioVolumeObserverProvider,
      Provider<PlayerViewRegistry> playerViewManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VideoPlayerManager_Factory(contextProvider, tvApiProvider, rumbleApiServiceProvider, scopeProvider, interactorsProvider, prefsManagerProvider, audioVolumeObserverProvider, playerViewManagerProvider, sessionManagerProvider);
  }

  /**
   * Builds the manager from ready values, so callers or tests can skip providers entirely; the
   * arguments pass straight through in constructor order.
   */
  public static VideoPlayerManager newInstance(Context context, TvService tvApi,
      RumbleApiService rumbleApiService, CoroutineScope scope,
      VideoPlayerManagerInteractors interactors, PreferencesManager prefsManager,
      AudioVolumeObserver audioVolumeObserver, PlayerViewRegistry playerViewManager,
      SessionManager sessionManager) {
    return new VideoPlayerManager(context, tvApi, rumbleApiService, scope, interactors, prefsManager, audioVolumeObserver, playerViewManager, sessionManager);
  }
}
