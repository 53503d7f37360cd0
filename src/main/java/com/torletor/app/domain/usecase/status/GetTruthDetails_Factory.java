package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import oe.d_2;

import app.usecase.status.GetTruthDetails;

/**
 * The same pairing as GetAncestors and GetDescendants: an AccountApi followed by an
 * InfoBarController. The order matters because both fields share the type d_2.
 */
public final class GetTruthDetails_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 infoBarManagerProvider;

  private GetTruthDetails_Factory(d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetTruthDetails get() {
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetTruthDetails_Factory create(
      d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    return new GetTruthDetails_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  public static GetTruthDetails newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetTruthDetails(statusRepository, infoBarManager);
  }
}
