package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import oe.d_2;

import app.usecase.status.GetDescendants;

public final class GetDescendants_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 infoBarManagerProvider;

  private GetDescendants_Factory(d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetDescendants get() {
    // Arguments are positional. The first provider must yield an AccountApi and the second an
    // InfoBarController, or a cast fails at get time.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetDescendants_Factory create(
      d_2 statusRepositoryProvider,
      d_2 infoBarManagerProvider) {
    return new GetDescendants_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  public static GetDescendants newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetDescendants(statusRepository, infoBarManager);
  }
}
