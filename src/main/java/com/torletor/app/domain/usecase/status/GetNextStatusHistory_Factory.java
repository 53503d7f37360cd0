/*
 * Builds StatusInteractor objects from four dependencies: an AccountApi, the GetGroupRelationships
 * and GetUserRelationships use cases, and an InfoBarController. create captures four d_2 values
 * without calling them. Each get() asks each one for its value, casts it, and passes all four
 * through newInstance to the StatusInteractor constructor, producing a new object per call.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import app.usecase.accounts.GetUserRelationships;

import infobar.InfoBarController;

import app.usecase.groups.GetGroupRelationships;

import oe.d_2;

import app.usecase.status.StatusInteractor;

public final class GetNextStatusHistory_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 getGroupRelationshipsProvider;

  private final d_2 getUserRelationshipsProvider;

  private final d_2 infoBarManagerProvider;

  /**
   * All four parameters share the type d_2, so the compiler cannot tell them apart. The order must
   * be repository, group relationships, user relationships, then info bar, matching the casts in
   * get().
   */
  private GetNextStatusHistory_Factory(d_2 statusRepositoryProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider,
      d_2 infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public StatusInteractor get() {
    // Values are fetched left to right. A supplier yielding the wrong type fails here with
    // ClassCastException, not in create.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetNextStatusHistory_Factory create(
      d_2 statusRepositoryProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider,
      d_2 infoBarManagerProvider) {
    return new GetNextStatusHistory_Factory(statusRepositoryProvider, getGroupRelationshipsProvider, getUserRelationshipsProvider, infoBarManagerProvider);
  }

  /**
   * Parameter order matches the StatusInteractor constructor it calls. Here the types are
   * distinct, so a swap would not compile.
   */
  public static StatusInteractor newInstance(AccountApi statusRepository,
      GetGroupRelationships getGroupRelationships, GetUserRelationships getUserRelationships,
      InfoBarController infoBarManager) {
    return new StatusInteractor(statusRepository, getGroupRelationships, getUserRelationships, infoBarManager);
  }
}
