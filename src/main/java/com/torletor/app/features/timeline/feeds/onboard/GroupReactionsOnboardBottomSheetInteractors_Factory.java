/*
 * Builds GroupReactionsOnboardBottomSheetInteractors from a single UpdateCurrentAccount provider.
 * get() resolves that provider once per call and passes the result to newInstance, which calls the
 * constructor. create() wraps a provider in a factory, since the constructor is private.
 */
package com.torletor.app.features.timeline.feeds.onboard;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.logging.tags.GroupReactionsOnboardBottomSheetInteractors;
import app.usecase.accounts.UpdateCurrentAccount;

public final class GroupReactionsOnboardBottomSheetInteractors_Factory implements Factory<GroupReactionsOnboardBottomSheetInteractors> {
  private final Provider<UpdateCurrentAccount> updateCurrentAccountProvider;

  private GroupReactionsOnboardBottomSheetInteractors_Factory(
      Provider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    this.updateCurrentAccountProvider = updateCurrentAccountProvider;
  }

  @Override
  public GroupReactionsOnboardBottomSheetInteractors get() {
    // Makes a new interactors object on every call. Whether the UpdateCurrentAccount inside it is
    // shared depends on the provider's binding.
    return newInstance(updateCurrentAccountProvider.get());
  }

  public static GroupReactionsOnboardBottomSheetInteractors_Factory create(
      Provider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    return new GroupReactionsOnboardBottomSheetInteractors_Factory(updateCurrentAccountProvider);
  }

  public static GroupReactionsOnboardBottomSheetInteractors newInstance(
      UpdateCurrentAccount updateCurrentAccount) {
    return new GroupReactionsOnboardBottomSheetInteractors(updateCurrentAccount);
  }
}
