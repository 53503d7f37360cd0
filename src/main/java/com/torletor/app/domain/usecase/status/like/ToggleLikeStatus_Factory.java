package com.torletor.app.domain.usecase.status.like;

import app.data.StatusEventEmitter;
import s8.LikeStatus;
import s8.ToggleLikeStatus;
import s8.UnlikeStatus;
import oe.d_2;

/**
 * Each get() asks all three providers and returns a new ToggleLikeStatus; no instance is kept
 * between calls.
 */
public final class ToggleLikeStatus_Factory implements d_2<ToggleLikeStatus> {
  private final d_2<StatusEventEmitter> statusUpdateServiceProvider;

  private final d_2<LikeStatus> likeStatusProvider;

  private final d_2<UnlikeStatus> unlikeStatusProvider;

  private ToggleLikeStatus_Factory(d_2<StatusEventEmitter> statusUpdateServiceProvider,
      d_2<LikeStatus> likeStatusProvider, d_2<UnlikeStatus> unlikeStatusProvider) {
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.likeStatusProvider = likeStatusProvider;
    this.unlikeStatusProvider = unlikeStatusProvider;
  }

  @Override
  public ToggleLikeStatus get() {
    return newInstance(statusUpdateServiceProvider.get(), likeStatusProvider.get(), unlikeStatusProvider.get());
  }

  public static ToggleLikeStatus_Factory create(
      d_2<StatusEventEmitter> statusUpdateServiceProvider,
      d_2<LikeStatus> likeStatusProvider, d_2<UnlikeStatus> unlikeStatusProvider) {
    return new ToggleLikeStatus_Factory(statusUpdateServiceProvider, likeStatusProvider, unlikeStatusProvider);
  }

  /**
   * The emitter is the first parameter in this signature, unlike ToggleBookmarkStatus. The order
   * must stay matched to the ToggleLikeStatus constructor.
   */
  public static ToggleLikeStatus newInstance(StatusEventEmitter statusUpdateService,
      LikeStatus likeStatus, UnlikeStatus unlikeStatus) {
    return new ToggleLikeStatus(statusUpdateService, likeStatus, unlikeStatus);
  }
}
