/*
 * Creates the side-sheet interactors object for dependency injection: create stores three
 * providers, get pulls one value from each and passes them in a fixed order to newInstance, which
 * calls the constructor. The factory holds no other state and caches nothing itself.
 */
package com.torletor.app.features.timeline.galtanex.brisania;

import brisania.BrisaNiaSideSheetInteractors;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.placeholder.ClearUserPlaceholders;
import app.placeholder.DeleteCompleted;
import app.placeholder.GetUserScheduledPlaceholdersFlow;

/**
 * Builds a BrisaNiaSideSheetInteractors from three providers. Each get() call asks every
 * provider again and constructs a new interactors object.
 */
public final class BrisaNiaSideSheetInteractors_Factory implements Factory<BrisaNiaSideSheetInteractors> {
  /**
   * Supplies the GetUserScheduledPlaceholdersFlow value, which is the first argument in the
   * constructor call.
   */
  private final Provider<GetUserScheduledPlaceholdersFlow> observePublishedStatusPlaceholdersProvider;

  private final Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider;

  private final Provider<DeleteCompleted> deleteCompletedProvider;

  private BrisaNiaSideSheetInteractors_Factory(
      Provider<GetUserScheduledPlaceholdersFlow> observePublishedStatusPlaceholdersProvider,
      Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider,
      Provider<DeleteCompleted> deleteCompletedProvider) {
    this.observePublishedStatusPlaceholdersProvider = observePublishedStatusPlaceholdersProvider;
    this.syncAndRetryFailedMediaProvider = syncAndRetryFailedMediaProvider;
    this.deleteCompletedProvider = deleteCompletedProvider;
  }

  @Override
  public BrisaNiaSideSheetInteractors get() {
    // Java evaluates arguments left to right, so the flow dependency is obtained before the other
    // two. An exception from any provider stops construction and propagates to the caller.
    return newInstance(observePublishedStatusPlaceholdersProvider.get(), syncAndRetryFailedMediaProvider.get(), deleteCompletedProvider.get());
  }

  public static BrisaNiaSideSheetInteractors_Factory create(
      Provider<GetUserScheduledPlaceholdersFlow> observePublishedStatusPlaceholdersProvider,
      Provider<ClearUserPlaceholders> syncAndRetryFailedMediaProvider,
      Provider<DeleteCompleted> deleteCompletedProvider) {
    return new BrisaNiaSideSheetInteractors_Factory(observePublishedStatusPlaceholdersProvider, syncAndRetryFailedMediaProvider, deleteCompletedProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the object without providers. Its
   * parameter order must match the constructor's.
   */
  public static BrisaNiaSideSheetInteractors newInstance(
      GetUserScheduledPlaceholdersFlow observePublishedStatusPlaceholders,
      ClearUserPlaceholders syncAndRetryFailedMedia, DeleteCompleted deleteCompletedProvider) {
    return new BrisaNiaSideSheetInteractors(observePublishedStatusPlaceholders, syncAndRetryFailedMedia, deleteCompletedProvider);
  }
}
