/*
 * Assembles a BankAccountInteractors bundle from five separately provided parts: a
 * GetCdnaCardUseCase, a CdnaAccountsInteractor, a DeleteBankAccountInteractor, a
 * DepositAchToBankAccountInteractor and a WithdrawToCdnaCardInteractor. create stores the five
 * providers, and get resolves all of them and passes the results to newInstance. newInstance
 * forwards them to the BankAccountInteractors constructor in that same order.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.CdnaAccountsInteractor;
import app.predictions4.BankAccountInteractors;
import app.predictions4.DeleteBankAccountInteractor;
import app.predictions4.DepositAchToBankAccountInteractor;
import app.predictions4.GetCdnaCardUseCase;
import app.predictions4.WithdrawToCdnaCardInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankAccountInteractors_Factory implements Factory<BankAccountInteractors> {
  /**
   * The field names describe roles in the bundle, while the types say what is provided: this one
   * supplies a GetCdnaCardUseCase.
   */
  private final Provider<GetCdnaCardUseCase> getBankAccountsProvider;

  /**
   * Typed CdnaAccountsInteractor, so the object built by AddBankAccount_Factory can fill this
   * slot.
   */
  private final Provider<CdnaAccountsInteractor> addBankAccountProvider;

  private final Provider<DeleteBankAccountInteractor> deleteBankAccountProvider;

  private final Provider<DepositAchToBankAccountInteractor> depositAchToBankAccountProvider;

  private final Provider<WithdrawToCdnaCardInteractor> withdrawToBankAccountProvider;

  /**
   * All five parameter types differ, so passing two providers in swapped positions fails to
   * compile instead of wiring the wrong part.
   */
  private BankAccountInteractors_Factory(
      Provider<GetCdnaCardUseCase> getBankAccountsProvider,
      Provider<CdnaAccountsInteractor> addBankAccountProvider,
      Provider<DeleteBankAccountInteractor> deleteBankAccountProvider,
      Provider<DepositAchToBankAccountInteractor> depositAchToBankAccountProvider,
      Provider<WithdrawToCdnaCardInteractor> withdrawToBankAccountProvider) {
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.addBankAccountProvider = addBankAccountProvider;
    this.deleteBankAccountProvider = deleteBankAccountProvider;
    this.depositAchToBankAccountProvider = depositAchToBankAccountProvider;
    this.withdrawToBankAccountProvider = withdrawToBankAccountProvider;
  }

  @Override
  public BankAccountInteractors get() {
    // All five providers are queried on every call, left to right, before the bundle is built. If
    // any provider throws, the exception propagates and no bundle is returned.
    return newInstance(getBankAccountsProvider.get(), addBankAccountProvider.get(), deleteBankAccountProvider.get(), depositAchToBankAccountProvider.get(), withdrawToBankAccountProvider.get());
  }

  public static BankAccountInteractors_Factory create(
      Provider<GetCdnaCardUseCase> getBankAccountsProvider,
      Provider<CdnaAccountsInteractor> addBankAccountProvider,
      Provider<DeleteBankAccountInteractor> deleteBankAccountProvider,
      Provider<DepositAchToBankAccountInteractor> depositAchToBankAccountProvider,
      Provider<WithdrawToCdnaCardInteractor> withdrawToBankAccountProvider) {
    return new BankAccountInteractors_Factory(getBankAccountsProvider, addBankAccountProvider, deleteBankAccountProvider, depositAchToBankAccountProvider, withdrawToBankAccountProvider);
  }

  /**
   * Takes parts that are already built, for use without providers. The argument order must match
   * the constructor of BankAccountInteractors.
   */
  public static BankAccountInteractors newInstance(GetCdnaCardUseCase getBankAccounts,
      CdnaAccountsInteractor addBankAccount, DeleteBankAccountInteractor deleteBankAccount,
      DepositAchToBankAccountInteractor depositAchToBankAccount,
      WithdrawToCdnaCardInteractor withdrawToBankAccount) {
    return new BankAccountInteractors(getBankAccounts, addBankAccount, deleteBankAccount, depositAchToBankAccount, withdrawToBankAccount);
  }
}
