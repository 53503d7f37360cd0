package com.torletor.app.features.timeline.feeds.onboard;

import di.DependencyProvider;
import onboard.GroupReactionsOnboardBottomSheetInteractors;
import app.usecase.accounts.UpdateCurrentAccount;

/**
 * Each get() builds a new GroupReactionsOnboardBottomSheetInteractors around whatever
 * UpdateCurrentAccount the provider returns at that moment.
 */
public final class GroupReactionsOnboardBottomSheetInteractors_Factory implements DependencyProvider<GroupReactionsOnboardBottomSheetInteractors> {
  private final DependencyProvider<UpdateCurrentAccount> updateCurrentAccountProvider;

  private GroupReactionsOnboardBottomSheetInteractors_Factory(
      DependencyProvider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    this.updateCurrentAccountProvider = updateCurrentAccountProvider;
  }

  @Override
  public GroupReactionsOnboardBottomSheetInteractors get() {
    return newInstance(updateCurrentAccountProvider.get());
  }

  /**
   * This only stores the provider; nothing is resolved until get() is called.
   */
  public static GroupReactionsOnboardBottomSheetInteractors_Factory create(
      DependencyProvider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    return new GroupReactionsOnboardBottomSheetInteractors_Factory(updateCurrentAccountProvider);
  }

  public static GroupReactionsOnboardBottomSheetInteractors newInstance(
      UpdateCurrentAccount updateCurrentAccount) {
    return new GroupReactionsOnboardBottomSheetInteractors(updateCurrentAccount);
  }
}
