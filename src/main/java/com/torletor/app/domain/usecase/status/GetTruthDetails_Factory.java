/*
 * Builds GetTruthDetails objects from an AccountApi and an InfoBarController. create keeps both
 * providers without calling them, and each get() fetches both and constructs a new instance
 * through newInstance. GetStatusAndHistory_Factory casts one of its suppliers to this same
 * GetTruthDetails type.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.usecase.status.GetTruthDetails;

/**
 * The same pairing as GetAncestors and GetDescendants: an AccountApi followed by an
 * InfoBarController. The order matters because both fields share the type Provider.
 */
public final class GetTruthDetails_Factory implements Factory<GetTruthDetails> {
  private final Provider statusRepositoryProvider;

  private final Provider infoBarManagerProvider;

  private GetTruthDetails_Factory(Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public GetTruthDetails get() {
    // Both values are fetched here, at call time, so a wrongly typed provider is detected only on
    // the first get().
    return newInstance((AccountApi) statusRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetTruthDetails_Factory create(
      Provider statusRepositoryProvider,
      Provider infoBarManagerProvider) {
    return new GetTruthDetails_Factory(statusRepositoryProvider, infoBarManagerProvider);
  }

  /**
   * Static and needs no providers, for callers that already hold the AccountApi and the
   * InfoBarController.
   */
  public static GetTruthDetails newInstance(AccountApi statusRepository,
      InfoBarController infoBarManager) {
    return new GetTruthDetails(statusRepository, infoBarManager);
  }
}
