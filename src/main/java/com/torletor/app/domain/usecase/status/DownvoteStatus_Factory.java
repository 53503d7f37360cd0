/*
 * Builds DownvoteStatus objects from a StatusEventEmitter and a ReactionsRepository. create stores
 * one provider for each. get() pulls both and passes them to newInstance, which calls the
 * constructor in that same order. The class implements javax.inject.Provider itself, so it fits
 * wherever such a provider is expected.
 */
package com.torletor.app.domain.usecase.status;

import app.data.repository.ReactionsRepository;

import app.data.StatusEventEmitter;

import javax.inject.Provider;

import app.usecase.status.DownvoteStatus;

public final class DownvoteStatus_Factory implements Provider {
  private final Provider statusUpdateServiceProvider;

  private final Provider reactionsRepositoryProvider;

  /**
   * Both parameters are raw Provider, so swapping them still compiles. The casts in get() are the
   * only check on which is which.
   */
  private DownvoteStatus_Factory(Provider statusUpdateServiceProvider,
      Provider reactionsRepositoryProvider) {
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  @Override
  public DownvoteStatus get() {
    // The emitter is fetched before the repository, and each call yields a new DownvoteStatus.
    return newInstance((StatusEventEmitter) statusUpdateServiceProvider.get(), (ReactionsRepository) reactionsRepositoryProvider.get());
  }

  public static DownvoteStatus_Factory create(
      Provider statusUpdateServiceProvider,
      Provider reactionsRepositoryProvider) {
    return new DownvoteStatus_Factory(statusUpdateServiceProvider, reactionsRepositoryProvider);
  }

  public static DownvoteStatus newInstance(StatusEventEmitter statusUpdateService,
      ReactionsRepository reactionsRepository) {
    return new DownvoteStatus(statusUpdateService, reactionsRepository);
  }
}
