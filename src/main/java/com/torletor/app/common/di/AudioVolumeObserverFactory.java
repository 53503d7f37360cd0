/*
 * Creates the AudioVolumeObserver, a type VideoPlayerManagerFactory also takes, by passing a
 * Context and a CoroutineScope to AppModule.
 */
package com.torletor.app.common.di;

import android.content.Context;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.video.player.AudioVolumeObserver;
import javax.inject.Provider;

public abstract class AudioVolumeObserverFactory implements Provider {
  public static AudioVolumeObserver provideAudioVolumeObserver(Context context,
      CoroutineScope coroutineScope) {
    AudioVolumeObserver result = AppModule.INSTANCE.provideAudioVolumeObserver(context, coroutineScope);
    // A null from the module ends here with NullPointerException.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
