package com.torletor.app.domain.usecase.status;

import app.video.player.VideoPlayerManager;

import oe.d_2;

import app.usecase.status.VideoAttachmentRegistrar;

/**
 * get returns a VideoAttachmentRegistrar. That is the type ReplaceStatusInFeedItemList_Factory
 * casts its registerVideoAttachmentsProvider result to.
 */
public final class RegisterVideoAttachments_Factory implements d_2 {
  private final d_2 videoManagerProvider;

  private RegisterVideoAttachments_Factory(d_2 videoManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
  }

  @Override
  public VideoAttachmentRegistrar get() {
    return newInstance((VideoPlayerManager) videoManagerProvider.get());
  }

  public static RegisterVideoAttachments_Factory create(d_2 videoManagerProvider) {
    return new RegisterVideoAttachments_Factory(videoManagerProvider);
  }

  public static VideoAttachmentRegistrar newInstance(VideoPlayerManager videoManager) {
    return new VideoAttachmentRegistrar(videoManager);
  }
}
