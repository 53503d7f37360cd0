/*
 * Supplies WithdrawInteractors to Dagger from five providers: a GetCdnaCardsUseCase, a
 * GetCdnaCardUseCase, a CdnaCardInteractor, a WithdrawToCdnaCardInteractor and an
 * ObservePredictionPortfolioInteractor. get() resolves them left to right on every call, and
 * newInstance builds a new bundle from them. CdnaCardInteractor and WithdrawToCdnaCardInteractor
 * are the types produced by WithdrawFunds_Factory and WithdrawToBankAccount_Factory in this
 * package.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.ObservePredictionPortfolioInteractor;
import app.predictions4.CdnaCardInteractor;
import app.predictions4.WithdrawInteractors;
import app.predictions4.WithdrawToCdnaCardInteractor;
import app.predictions4.GetCdnaCardUseCase;
import app.predictions4.GetCdnaCardsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawInteractors_Factory implements Factory<WithdrawInteractors> {
  private final Provider getPaymentCardsProvider;

  private final Provider getBankAccountsProvider;

  private final Provider withdrawFundsProvider;

  private final Provider withdrawToBankAccountProvider;

  private final Provider observePredictionPortfolioProvider;

  @Override
  public WithdrawInteractors get() {
    // Each cast binds one field to one parameter: getPaymentCardsProvider to GetCdnaCardsUseCase,
    // getBankAccountsProvider to GetCdnaCardUseCase, withdrawFundsProvider to CdnaCardInteractor,
    // and withdrawToBankAccountProvider to WithdrawToCdnaCardInteractor. A swap throws
    // ClassCastException here.
    return newInstance((GetCdnaCardsUseCase) getPaymentCardsProvider.get(), (GetCdnaCardUseCase) getBankAccountsProvider.get(), (CdnaCardInteractor) withdrawFundsProvider.get(), (WithdrawToCdnaCardInteractor) withdrawToBankAccountProvider.get(), (ObservePredictionPortfolioInteractor) observePredictionPortfolioProvider.get());
  }

  /**
   * Private; instances come only through create, which passes all five providers on unchanged.
   */
  private WithdrawInteractors_Factory(Provider getPaymentCardsProvider,
      Provider getBankAccountsProvider, Provider withdrawFundsProvider,
      Provider withdrawToBankAccountProvider,
      Provider observePredictionPortfolioProvider) {
    this.getPaymentCardsProvider = getPaymentCardsProvider;
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.withdrawFundsProvider = withdrawFundsProvider;
    this.withdrawToBankAccountProvider = withdrawToBankAccountProvider;
    this.observePredictionPortfolioProvider = observePredictionPortfolioProvider;
  }

  /**
   * All five parameters share the Provider type, so a swapped argument compiles and only fails at the
   * first get(). Keep the order identical to newInstance.
   */
  public static WithdrawInteractors_Factory create(Provider getPaymentCardsProvider,
      Provider getBankAccountsProvider, Provider withdrawFundsProvider,
      Provider withdrawToBankAccountProvider,
      Provider observePredictionPortfolioProvider) {
    return new WithdrawInteractors_Factory(getPaymentCardsProvider, getBankAccountsProvider, withdrawFundsProvider, withdrawToBankAccountProvider, observePredictionPortfolioProvider);
  }

  /**
   * Typed entry for callers with resolved instances; the compiler checks each argument against its
   * declared type.
   */
  public static WithdrawInteractors newInstance(GetCdnaCardsUseCase getPaymentCards,
      GetCdnaCardUseCase getBankAccounts, CdnaCardInteractor withdrawFunds,
      WithdrawToCdnaCardInteractor withdrawToBankAccount,
      ObservePredictionPortfolioInteractor observePredictionPortfolio) {
    return new WithdrawInteractors(getPaymentCards, getBankAccounts, withdrawFunds, withdrawToBankAccount, observePredictionPortfolio);
  }
}
