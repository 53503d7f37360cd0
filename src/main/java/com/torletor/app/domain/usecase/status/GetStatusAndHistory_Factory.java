/*
 * Builds StatusDetailDependencies objects from five dependencies: an AccountApi, a
 * GetTruthDetails, GetGroupRelationships, GetUserRelationships and an InfoBarController.
 * GetTruthDetails_Factory in this package builds objects of the GetTruthDetails type. create
 * stores five d_2 values without calling them. Each get() fetches all five in order, casts each,
 * and builds a new StatusDetailDependencies through newInstance.
 */
package com.torletor.app.domain.usecase.status;

import app.status.AccountApi;

import app.usecase.accounts.GetUserRelationships;

import infobar.InfoBarController;

import app.usecase.groups.GetGroupRelationships;

import oe.d_2;

import app.usecase.status.GetTruthDetails;
import app.usecase.status.StatusDetailDependencies;

public final class GetStatusAndHistory_Factory implements d_2 {
  private final d_2 statusRepositoryProvider;

  private final d_2 getTruthDetailsProvider;

  private final d_2 getGroupRelationshipsProvider;

  private final d_2 getUserRelationshipsProvider;

  private final d_2 infoBarManagerProvider;

  /**
   * Five parameters of one type, so the required order is enforced only by the casts in get().
   * That order is repository, truth details, group relationships, user relationships, info bar.
   */
  private GetStatusAndHistory_Factory(d_2 statusRepositoryProvider,
      d_2 getTruthDetailsProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider,
      d_2 infoBarManagerProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.getTruthDetailsProvider = getTruthDetailsProvider;
    this.getGroupRelationshipsProvider = getGroupRelationshipsProvider;
    this.getUserRelationshipsProvider = getUserRelationshipsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public StatusDetailDependencies get() {
    // Each d_2 is asked once per call, left to right. If the third yields something other than a
    // GetGroupRelationships, the call throws ClassCastException after the first two have already
    // been fetched.
    return newInstance((AccountApi) statusRepositoryProvider.get(), (GetTruthDetails) getTruthDetailsProvider.get(), (GetGroupRelationships) getGroupRelationshipsProvider.get(), (GetUserRelationships) getUserRelationshipsProvider.get(), (InfoBarController) infoBarManagerProvider.get());
  }

  public static GetStatusAndHistory_Factory create(
      d_2 statusRepositoryProvider,
      d_2 getTruthDetailsProvider,
      d_2 getGroupRelationshipsProvider,
      d_2 getUserRelationshipsProvider,
      d_2 infoBarManagerProvider) {
    return new GetStatusAndHistory_Factory(statusRepositoryProvider, getTruthDetailsProvider, getGroupRelationshipsProvider, getUserRelationshipsProvider, infoBarManagerProvider);
  }

  /**
   * Parameter order mirrors the StatusDetailDependencies constructor. Here the types are distinct,
   * so a swap would not compile.
   */
  public static StatusDetailDependencies newInstance(AccountApi statusRepository,
      GetTruthDetails getTruthDetails, GetGroupRelationships getGroupRelationships,
      GetUserRelationships getUserRelationships, InfoBarController infoBarManager) {
    return new StatusDetailDependencies(statusRepository, getTruthDetails, getGroupRelationships, getUserRelationships, infoBarManager);
  }
}
