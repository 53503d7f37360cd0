/*
 * Assembles VideoPlayerManagerInteractors from three use cases: live TV stream lookup, Rumble
 * stream lookup and live TV ping. create() records one provider per use case. Each get() resolves
 * all three and passes them to newInstance(), which calls the constructor. These are the types
 * that GetStreamForLiveTV_Factory, GetStreamForRumbleVideo_Factory and LiveTVPing_Factory build,
 * so a chain of those factories can supply them.
 */
package com.torletor.app.features.video.player.usecase;

import usecase.GetStreamForLiveTV;
import usecase.GetStreamForRumble;
import usecase.LiveTVPing;
import usecase.VideoPlayerManagerInteractors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerManagerInteractors_Factory implements Factory<VideoPlayerManagerInteractors> {
  private final Provider<GetStreamForLiveTV> getStreamForLiveTVProvider;

  private final Provider<GetStreamForRumble> getStreamForRumbleProvider;

  private final Provider<LiveTVPing> liveTVPingProvider;

  private VideoPlayerManagerInteractors_Factory(
      Provider<GetStreamForLiveTV> getStreamForLiveTVProvider,
      Provider<GetStreamForRumble> getStreamForRumbleProvider,
      Provider<LiveTVPing> liveTVPingProvider) {
    this.getStreamForLiveTVProvider = getStreamForLiveTVProvider;
    this.getStreamForRumbleProvider = getStreamForRumbleProvider;
    this.liveTVPingProvider = liveTVPingProvider;
  }

  @Override
  public VideoPlayerManagerInteractors get() {
    // Resolution runs in constructor order. If one provider throws, the later providers are not
    // called and no bundle is created.
    return newInstance(getStreamForLiveTVProvider.get(), getStreamForRumbleProvider.get(), liveTVPingProvider.get());
  }

  public static VideoPlayerManagerInteractors_Factory create(
      Provider<GetStreamForLiveTV> getStreamForLiveTVProvider,
      Provider<GetStreamForRumble> getStreamForRumbleProvider,
      Provider<LiveTVPing> liveTVPingProvider) {
    return new VideoPlayerManagerInteractors_Factory(getStreamForLiveTVProvider, getStreamForRumbleProvider, liveTVPingProvider);
  }

  public static VideoPlayerManagerInteractors newInstance(GetStreamForLiveTV getStreamForLiveTV,
      GetStreamForRumble getStreamForRumble, LiveTVPing liveTVPing) {
    return new VideoPlayerManagerInteractors(getStreamForLiveTV, getStreamForRumble, liveTVPing);
  }
}
