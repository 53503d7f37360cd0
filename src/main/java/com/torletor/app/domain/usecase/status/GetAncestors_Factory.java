/*
 * Builds GetAncestors objects from an AccountApi and an InfoBarController. create stores two
 * providers without calling them. Each get() pulls one value from each, casts it, and constructs a
 * new GetAncestors through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.GetAncestors;

public final class GetAncestors_Factory implements Factory<GetAncestors> {
  private final Provider statusRepositoryProvider;

  private final Provider infoBarManagerProvider;

  /**
   * Order is AccountApi first, then InfoBarController. Both are raw Provider, so a swapped pair
   * compiles and is caught only by the casts in get().
   */
  private GetAncestors_Factory(Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetAncestors get() {
    // The two values are fetched left to right, so the AccountApi provider runs before the
    // InfoBarController provider on every call.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetAncestors_Factory create(
      Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    return new GetAncestors_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  public static GetAncestors newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetAncestors(statusRepository, infoBarManager);
  }
}
