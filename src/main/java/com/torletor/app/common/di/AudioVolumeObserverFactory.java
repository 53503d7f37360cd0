package com.torletor.app.common.di;

import android.content.Context;

import checks.DarkIconHolder;
import kotlinx.coroutines.CoroutineScope;
import app.video.player.AudioVolumeObserver;
import providers.InstanceProvider;

/**
 * The observer receives both the Context and a CoroutineScope. The result is verified before
 * return.
 */
public abstract class AudioVolumeObserverFactory implements InstanceProvider {
  public static AudioVolumeObserver provideAudioVolumeObserver(Context context,
      CoroutineScope coroutineScope) {
    AudioVolumeObserver result = AppModule.INSTANCE.provideAudioVolumeObserver(context, coroutineScope);
    DarkIconHolder.verify(result);
    return result;
  }
}
