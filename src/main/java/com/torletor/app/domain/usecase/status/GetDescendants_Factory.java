/*
 * Builds GetDescendants objects from an AccountApi and an InfoBarController. It follows the same
 * shape as GetAncestors_Factory: create keeps two providers, and every get() fetches both and
 * constructs a new GetDescendants through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.GetDescendants;

public final class GetDescendants_Factory implements Factory<GetDescendants> {
  private final Provider statusRepositoryProvider;

  private final Provider infoBarManagerProvider;

  /**
   * The first argument must supply the AccountApi and the second the InfoBarController. Both share
   * the raw Provider type, so only the casts in get() detect a swap.
   */
  private GetDescendants_Factory(Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetDescendants get() {
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetDescendants_Factory create(
      Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    return new GetDescendants_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  /**
   * Static and needs no providers, for callers that already hold both dependencies.
   */
  public static GetDescendants newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetDescendants(statusRepository, infoBarManager);
  }
}
