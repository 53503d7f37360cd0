package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import oe.d_2;

import app.usecase.status.GetAncestors;

/**
 * Both dependencies are resolved on each get, and a new GetAncestors is returned every time. The
 * constructor is private, so create is the only way in.
 */
public final class GetAncestors_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 infoBarManagerProvider;

  private GetAncestors_Factory(d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetAncestors get() {
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetAncestors_Factory create(
      d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    return new GetAncestors_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  public static GetAncestors newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetAncestors(statusRepository, infoBarManager);
  }
}
