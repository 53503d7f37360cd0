/*
 * Composes a ToggleLikeStatus from a StatusEventEmitter plus the LikeStatus and UnlikeStatus use
 * cases. Unlike the bookmark toggle factory, the emitter comes first here. The fields, create(),
 * get() and newInstance all keep the order emitter, like, unlike, which matches the
 * ToggleLikeStatus constructor's parameters. Each get() asks all three providers and builds a new
 * instance.
 */
package com.torletor.app.domain.usecase.status.like;

import app.data.StatusEventEmitter;
import s8.LikeStatus;
import s8.ToggleLikeStatus;
import s8.UnlikeStatus;
import javax.inject.Provider;

public final class ToggleLikeStatus_Factory implements Provider<ToggleLikeStatus> {
  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<LikeStatus> likeStatusProvider;

  private final Provider<UnlikeStatus> unlikeStatusProvider;

  private ToggleLikeStatus_Factory(Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<LikeStatus> likeStatusProvider, Provider<UnlikeStatus> unlikeStatusProvider) {
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.likeStatusProvider = likeStatusProvider;
    this.unlikeStatusProvider = unlikeStatusProvider;
  }

  @Override
  public ToggleLikeStatus get() {
    // Java evaluates the arguments left to right, so the emitter provider is queried before the
    // like and unlike providers on every call.
    return newInstance(statusUpdateServiceProvider.get(), likeStatusProvider.get(), unlikeStatusProvider.get());
  }

  public static ToggleLikeStatus_Factory create(
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<LikeStatus> likeStatusProvider, Provider<UnlikeStatus> unlikeStatusProvider) {
    return new ToggleLikeStatus_Factory(statusUpdateServiceProvider, likeStatusProvider, unlikeStatusProvider);
  }

  public static ToggleLikeStatus newInstance(StatusEventEmitter statusUpdateService,
      LikeStatus likeStatus, UnlikeStatus unlikeStatus) {
    return new ToggleLikeStatus(statusUpdateService, likeStatus, unlikeStatus);
  }
}
