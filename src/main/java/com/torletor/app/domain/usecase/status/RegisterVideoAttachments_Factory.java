/*
 * Builds VideoAttachmentRegistrar objects from a VideoPlayerManager.
 * ReplaceStatusInFeedItemList_Factory casts its fourth provider's value to this same type. create
 * stores one provider, and each get() fetches the manager and constructs a new registrar.
 */
package com.torletor.app.domain.usecase.status;

import app.video.player.VideoPlayerManager;

import javax.inject.Provider;

import app.usecase.status.VideoAttachmentRegistrar;

public final class RegisterVideoAttachments_Factory implements Provider {
  private final Provider videoManagerProvider;

  private RegisterVideoAttachments_Factory(Provider videoManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
  }

  @Override
  public VideoAttachmentRegistrar get() {
    // The manager is fetched per call, not in create, and each call returns a distinct registrar.
    return newInstance((VideoPlayerManager) videoManagerProvider.get());
  }

  public static RegisterVideoAttachments_Factory create(Provider videoManagerProvider) {
    return new RegisterVideoAttachments_Factory(videoManagerProvider);
  }

  public static VideoAttachmentRegistrar newInstance(VideoPlayerManager videoManager) {
    return new VideoAttachmentRegistrar(videoManager);
  }
}
