/*
 * Builds OverflowNavigationGuard objects from an IsStatusUnavailable and an InfoBarController.
 * ConfirmStatusInCache_Factory in this package builds objects of the IsStatusUnavailable type.
 * create stores both providers without calling them. Each get() fetches both, casts them, and
 * constructs a new guard through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.IsStatusUnavailable;
import app.usecase.status.OverflowNavigationGuard;

public final class ValidateStatusForOverflowNavigation_Factory implements Factory<OverflowNavigationGuard> {
  /**
   * Wildcard-typed, so any provider compiles here. get() casts its value to IsStatusUnavailable
   * and throws ClassCastException otherwise.
   */
  private final Provider<?> confirmStatusInCacheProvider;

  private final Provider<?> infoBarManagerProvider;

  private ValidateStatusForOverflowNavigation_Factory(
      Provider<?> confirmStatusInCacheProvider,
      Provider<?> infoBarManagerProvider) {
    this.confirmStatusInCacheProvider = confirmStatusInCacheProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public OverflowNavigationGuard get() {
    // Both values are fetched at call time, the IsStatusUnavailable first. A mismatch in either
    // provider surfaces here rather than in create.
    return newInstance((IsStatusUnavailable) confirmStatusInCacheProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static ValidateStatusForOverflowNavigation_Factory create(
      Provider<?> confirmStatusInCacheProvider,
      Provider<?> infoBarManagerProvider) {
    return new ValidateStatusForOverflowNavigation_Factory(confirmStatusInCacheProvider, infoBarManagerProvider);
  }

  public static OverflowNavigationGuard newInstance(IsStatusUnavailable confirmStatusInCache,
      InfoBarController infoBarManager) {
    return new OverflowNavigationGuard(confirmStatusInCache, infoBarManager);
  }
}
