/*
 * Assembles the VideoPlayerManager from nine collaborators, among them a Context, the TvService,
 * RumbleApiService, an AudioVolumeObserver (the type AudioVolumeObserverFactory provides), a
 * PlayerViewRegistry, the preferences manager and the session manager, by forwarding all of them
 * to AppModule.provideVideoPlayerManager in the order received. The factory adds no logic beyond
 * the null check.
 */
package com.torletor.app.common.di;

import android.content.Context;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import usecase.VideoPlayerManagerInteractors;
import app.video.player.AudioVolumeObserver;
import app.video.player.PlayerViewRegistry;
import app.video.player.VideoPlayerManager;
import app.preferences.PreferencesManager;
import javax.inject.Provider;
import rumble.RumbleApiService;
import app.session.SessionManager;
import app.tv.TvService;

public abstract class VideoPlayerManagerFactory implements Provider {
  public static VideoPlayerManager provideVideoPlayerManager(Context context, TvService tvService,
      RumbleApiService rumbleApiService, CoroutineScope coroutineScope,
      VideoPlayerManagerInteractors interactors, PreferencesManager preferencesManager,
      AudioVolumeObserver audioVolumeObserver, PlayerViewRegistry playerViewRegistry,
      SessionManager sessionManager) {
    VideoPlayerManager result = AppModule.INSTANCE.provideVideoPlayerManager(context, tvService, rumbleApiService, coroutineScope, interactors, preferencesManager, audioVolumeObserver, playerViewRegistry, sessionManager);
    // A null manager throws NullPointerException here, so callers never receive null from this
    // method.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
