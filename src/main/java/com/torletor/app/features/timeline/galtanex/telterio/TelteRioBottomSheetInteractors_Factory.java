package com.torletor.app.features.timeline.galtanex.telterio;

import app.telterio.TelteRioBottomSheetInteractors;
import oe.d_2;
import app.usecase.accounts.UpdateCurrentAccount;

/**
 * Wraps a single UpdateCurrentAccount source. Each get() reads that source again and builds a new
 * TelteRioBottomSheetInteractors.
 */
public final class TelteRioBottomSheetInteractors_Factory implements d_2<TelteRioBottomSheetInteractors> {
  private final d_2<UpdateCurrentAccount> updateCurrentAccountProvider;

  private TelteRioBottomSheetInteractors_Factory(
      d_2<UpdateCurrentAccount> updateCurrentAccountProvider) {
    this.updateCurrentAccountProvider = updateCurrentAccountProvider;
  }

  @Override
  public TelteRioBottomSheetInteractors get() {
    return newInstance(updateCurrentAccountProvider.get());
  }

  public static TelteRioBottomSheetInteractors_Factory create(
      d_2<UpdateCurrentAccount> updateCurrentAccountProvider) {
    return new TelteRioBottomSheetInteractors_Factory(updateCurrentAccountProvider);
  }

  /**
   * Builds the object straight from an UpdateCurrentAccount that is already resolved, without
   * reading any d_2.
   */
  public static TelteRioBottomSheetInteractors newInstance(
      UpdateCurrentAccount updateCurrentAccount) {
    return new TelteRioBottomSheetInteractors(updateCurrentAccount);
  }
}
