/*
 * Builds UpvoteStatus objects from a StatusEventEmitter and a ReactionsRepository, mirroring
 * DownvoteStatus_Factory. create stores one provider for each. get() fetches both and passes them
 * through newInstance to the constructor in the same order. The class implements
 * javax.inject.Provider directly.
 */
package com.torletor.app.domain.usecase.status;

import app.data.repository.ReactionsRepository;

import app.data.StatusEventEmitter;

import javax.inject.Provider;

import app.usecase.status.UpvoteStatus;

public final class UpvoteStatus_Factory implements Provider {
  private final Provider statusUpdateServiceProvider;

  private final Provider reactionsRepositoryProvider;

  /**
   * Emitter provider first, repository provider second. Both are raw Provider, so a swap compiles
   * and is caught only by the casts in get().
   */
  private UpvoteStatus_Factory(Provider statusUpdateServiceProvider,
      Provider reactionsRepositoryProvider) {
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  @Override
  public UpvoteStatus get() {
    // The emitter is fetched before the repository, and a new UpvoteStatus is built on every call.
    return newInstance((StatusEventEmitter) statusUpdateServiceProvider.get(), (ReactionsRepository) reactionsRepositoryProvider.get());
  }

  public static UpvoteStatus_Factory create(
      Provider statusUpdateServiceProvider,
      Provider reactionsRepositoryProvider) {
    return new UpvoteStatus_Factory(statusUpdateServiceProvider, reactionsRepositoryProvider);
  }

  public static UpvoteStatus newInstance(StatusEventEmitter statusUpdateService,
      ReactionsRepository reactionsRepository) {
    return new UpvoteStatus(statusUpdateService, reactionsRepository);
  }
}
