package com.torletor.app.features.timeline.galtanex.telterio;

import app.telterio.TelteRioBottomSheetInteractors;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.usecase.accounts.UpdateCurrentAccount;

/**
 * Wraps a single UpdateCurrentAccount source. Each get() reads that source again and builds a new
 * TelteRioBottomSheetInteractors.
 */
public final class TelteRioBottomSheetInteractors_Factory implements Factory<TelteRioBottomSheetInteractors> {
  private final Provider<UpdateCurrentAccount> updateCurrentAccountProvider;

  private TelteRioBottomSheetInteractors_Factory(
      Provider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    this.updateCurrentAccountProvider = updateCurrentAccountProvider;
  }

  @Override
  public TelteRioBottomSheetInteractors get() {
    return newInstance(updateCurrentAccountProvider.get());
  }

  public static TelteRioBottomSheetInteractors_Factory create(
      Provider<UpdateCurrentAccount> updateCurrentAccountProvider) {
    return new TelteRioBottomSheetInteractors_Factory(updateCurrentAccountProvider);
  }

  /**
   * Builds the object straight from an UpdateCurrentAccount that is already resolved, without
   * reading any Provider.
   */
  public static TelteRioBottomSheetInteractors newInstance(
      UpdateCurrentAccount updateCurrentAccount) {
    return new TelteRioBottomSheetInteractors(updateCurrentAccount);
  }
}
