/*
 * Supplies EditHistoryClearer objects, each wrapping one EditHistoryRepository from a stored
 * provider. get resolves the repository on every call and passes it to newInstance, which calls
 * the constructor.
 */
package com.torletor.app.features.timeline.details.edithistory.usecase;

import app.edithistory.EditHistoryRepository;

import app.edithistory2.EditHistoryClearer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearEditHistory_Factory implements Factory<EditHistoryClearer> {
  private final Provider<EditHistoryRepository> editHistoryRepositoryProvider;

  private ClearEditHistory_Factory(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider) {
    this.editHistoryRepositoryProvider = editHistoryRepositoryProvider;
  }

  @Override
  public EditHistoryClearer get() {
    // Whether clearers share one repository with the other edit history use cases depends on how
    // that provider is scoped.
    return newInstance(editHistoryRepositoryProvider.get());
  }

  public static ClearEditHistory_Factory create(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider) {
    return new ClearEditHistory_Factory(editHistoryRepositoryProvider);
  }

  public static EditHistoryClearer newInstance(EditHistoryRepository editHistoryRepository) {
    // Static path for callers already holding a repository; no provider is consulted.
    return new EditHistoryClearer(editHistoryRepository);
  }
}
