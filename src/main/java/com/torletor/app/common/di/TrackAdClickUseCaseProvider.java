/*
 * Returns the AdExpiryChecker produced by UseCaseModule's bindTrackAdClickUseCase, and throws a
 * NullPointerException if that call yields null.
 */
package com.torletor.app.common.di;

import app.ads.AdExpiryChecker;

import dagger.internal.Preconditions;

public abstract class TrackAdClickUseCaseProvider implements javax.inject.Provider<AdExpiryChecker> {
  public static AdExpiryChecker bindTrackAdClickUseCase() {
    AdExpiryChecker useCase = UseCaseModule.INSTANCE.bindTrackAdClickUseCase();
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
