/*
 * Assembles an AddBankAccountViewModel from four collaborators: a CdnaAccountsInteractor, a
 * CheckCdnaAuthRequired, a CdnaUsernameManager and an InfoBarController. create stores one
 * Provider for each, and every get call asks all four providers for a value and passes them to
 * newInstance, which calls the view model's constructor. Nothing is cached here, so each get
 * yields a new view model.
 */
package com.torletor.features.predictions.addbankaccount;

import app.bankaccount.AddBankAccountViewModel;

import app.predictions4.CdnaAccountsInteractor;

import infobar.InfoBarController;

import app.cdna.CheckCdnaAuthRequired;

import com.torletor.features.predictions.cdna.common.CdnaUsernameManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddBankAccountViewModel_Factory implements Factory<AddBankAccountViewModel> {
  /**
   * Field names do not match the types they hold: this one supplies a CdnaAccountsInteractor, and
   * infoBarManagerProvider supplies an InfoBarController.
   */
  private final Provider<CdnaAccountsInteractor> addBankAccountProvider;

  private final Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider;

  private final Provider<CdnaUsernameManager> cdnaUsernameManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private AddBankAccountViewModel_Factory(
      Provider<CdnaAccountsInteractor> addBankAccountProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider) {
    this.addBankAccountProvider = addBankAccountProvider;
    this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
    this.cdnaUsernameManagerProvider = cdnaUsernameManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
  }

  @Override
  public AddBankAccountViewModel get() {
    // The four values are fetched in the constructor's parameter order, so adding a dependency
    // means changing the fields, the constructor, both static methods and this call together.
    return newInstance(addBankAccountProvider.get(), checkCdnaAuthRequiredProvider.get(), cdnaUsernameManagerProvider.get(), infoBarManagerProvider.get());
  }

  public static AddBankAccountViewModel_Factory create(
      Provider<CdnaAccountsInteractor> addBankAccountProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider) {
    return new AddBankAccountViewModel_Factory(addBankAccountProvider, checkCdnaAuthRequiredProvider, cdnaUsernameManagerProvider, infoBarManagerProvider);
  }

  public static AddBankAccountViewModel newInstance(CdnaAccountsInteractor addBankAccount,
      CheckCdnaAuthRequired checkCdnaAuthRequired, CdnaUsernameManager cdnaUsernameManager,
      InfoBarController infoBarManager) {
    return new AddBankAccountViewModel(addBankAccount, checkCdnaAuthRequired, cdnaUsernameManager, infoBarManager);
  }
}
