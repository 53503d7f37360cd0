/*
 * Supplies EditHistoryProvider objects, each built around one EditHistoryRepository. The
 * repository comes from a stored provider on every get call and is passed to newInstance, which
 * calls the constructor.
 */
package com.torletor.app.features.timeline.details.edithistory.usecase;

import app.edithistory.EditHistoryRepository;

import app.edithistory2.EditHistoryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNextPageUrl_Factory implements Factory<EditHistoryProvider> {
  private final Provider<EditHistoryRepository> editHistoryRepositoryProvider;

  /**
   * Private; create is the entry point, and the provider is only stored here.
   */
  private GetNextPageUrl_Factory(Provider<EditHistoryRepository> editHistoryRepositoryProvider) {
    this.editHistoryRepositoryProvider = editHistoryRepositoryProvider;
  }

  @Override
  public EditHistoryProvider get() {
    // Called once per requested object; the repository is shared with other use cases only if its
    // provider returns a shared instance.
    return newInstance(editHistoryRepositoryProvider.get());
  }

  public static GetNextPageUrl_Factory create(
      Provider<EditHistoryRepository> editHistoryRepositoryProvider) {
    return new GetNextPageUrl_Factory(editHistoryRepositoryProvider);
  }

  public static EditHistoryProvider newInstance(EditHistoryRepository editHistoryRepository) {
    // Static path for callers that already hold a repository.
    return new EditHistoryProvider(editHistoryRepository);
  }
}
