package com.torletor.app.domain.usecase.status;

import app.data.repository.ReactionsRepository;

import app.data.StatusEventEmitter;

import oe.d_2;

import app.usecase.status.UpvoteStatus;

public final class UpvoteStatus_Factory implements d_2 {
  private final d_2 statusUpdateServiceProvider;

  private final d_2 reactionsRepositoryProvider;

  private UpvoteStatus_Factory(d_2 statusUpdateServiceProvider,
      d_2 reactionsRepositoryProvider) {
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  @Override
  public UpvoteStatus get() {
    // Java evaluates the arguments left to right, so the emitter is fetched before the repository.
    // Swapping the providers in create compiles, but the casts here then throw ClassCastException.
    return newInstance((StatusEventEmitter) statusUpdateServiceProvider.get(), (ReactionsRepository) reactionsRepositoryProvider.get());
  }

  public static UpvoteStatus_Factory create(
      d_2 statusUpdateServiceProvider,
      d_2 reactionsRepositoryProvider) {
    return new UpvoteStatus_Factory(statusUpdateServiceProvider, reactionsRepositoryProvider);
  }

  public static UpvoteStatus newInstance(StatusEventEmitter statusUpdateService,
      ReactionsRepository reactionsRepository) {
    return new UpvoteStatus(statusUpdateService, reactionsRepository);
  }
}
