/*
 * Assembles the predictions portfolio view model from five collaborators: an info bar controller,
 * a preferences manager, the portfolio interactors, a navigation handler and a subscription
 * service. Each is held behind its own javax.inject provider, captured once by create through the
 * private constructor. Every get call resolves all five providers and hands the results to
 * newInstance, which calls the view model constructor in the same argument order; no saved-state
 * handle takes part here.
 */
package com.torletor.features.predictions.portfolio;

import app.preferences.PreferencesManager;

import app.navhost.NavHandler;

import app.predictions.portfolio.PredictionsPortfolioViewModel;

import app.predictions4.PredictionsPortfolioInteractors;

import infobar.InfoBarController;





import subscription.SubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionsPortfolioViewModel_Factory implements Factory<PredictionsPortfolioViewModel> {

  private final Provider<InfoBarController> infoBarManagerProvider;




  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PredictionsPortfolioInteractors> interactorsProvider;

  private final Provider<NavHandler> navigatorProvider;

  /**
   * Supplies the SubscriptionService that newInstance receives as its fifth and final argument.
   */
  private final Provider<SubscriptionService> pollingManagerProvider;

  private PredictionsPortfolioViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<NavHandler> navigatorProvider,
      Provider<SubscriptionService> pollingManagerProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.navigatorProvider = navigatorProvider;
    this.pollingManagerProvider = pollingManagerProvider;
  }

  /**
   * The five providers are read left to right on each call, so if any provider throws,
   * construction stops before the view model is made.
   */
  @Override
  public PredictionsPortfolioViewModel get() {
    return newInstance(infoBarManagerProvider.get(), preferencesManagerProvider.get(), interactorsProvider.get(), navigatorProvider.get(), pollingManagerProvider.get());
  }

  public static PredictionsPortfolioViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<NavHandler> navigatorProvider,
      Provider<SubscriptionService> pollingManagerProvider) {
    return new PredictionsPortfolioViewModel_Factory(infoBarManagerProvider, preferencesManagerProvider, interactorsProvider, navigatorProvider, pollingManagerProvider);
  }

  /**
   * Calls the view model constructor with its arguments unchanged, so callers already holding all
   * five collaborators can skip the providers.
   */
  public static PredictionsPortfolioViewModel newInstance(InfoBarController infoBarManager,
      PreferencesManager preferencesManager, PredictionsPortfolioInteractors interactors,
      NavHandler navigator, SubscriptionService pollingManager) {
    return new PredictionsPortfolioViewModel(infoBarManager, preferencesManager, interactors, navigator, pollingManager);
  }
}
