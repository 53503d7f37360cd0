package com.torletor.features.predictions.managefunds;

import app.predictions4.PredictionsPortfolioInteractors;

import app.funds.manage.ManageFundsNavigator;
import app.funds.manage.ManageFundsViewModel;

import app.predictions.cdna.CdnaAuthManager;
import cdna.CdnaUsernameManager;
import cdnacards.CdnaCardRepository;

import infobar.InfoBarController;

import oe.d_2;

public final class ManageFundsViewModel_Factory implements d_2 {
  private final d_2 interactorsProvider;

  /**
   * Named for an info bar manager, but get casts its value to InfoBarController.
   */
  private final d_2 infoBarManagerProvider;

  private final d_2 navigatorProvider;

  private final d_2 cdnaAuthManagerProvider;

  private final d_2 cdnaUsernameManagerProvider;

  private final d_2 cdnaCardRepositoryProvider;

  private ManageFundsViewModel_Factory(
      d_2 interactorsProvider,
      d_2 infoBarManagerProvider,
      d_2 navigatorProvider,
      d_2 cdnaAuthManagerProvider,
      d_2 cdnaUsernameManagerProvider,
      d_2 cdnaCardRepositoryProvider) {
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.cdnaUsernameManagerProvider = cdnaUsernameManagerProvider;
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public ManageFundsViewModel get() {
    // Six providers are read and cast on each call. A type mismatch surfaces here as
    // ClassCastException, and every call yields a separate ManageFundsViewModel.
    return newInstance((PredictionsPortfolioInteractors) interactorsProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (ManageFundsNavigator) navigatorProvider.get(), (CdnaAuthManager) cdnaAuthManagerProvider.get(), (CdnaUsernameManager) cdnaUsernameManagerProvider.get(), (CdnaCardRepository) cdnaCardRepositoryProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved during creation.
   */
  public static ManageFundsViewModel_Factory create(
      d_2 interactorsProvider,
      d_2 infoBarManagerProvider,
      d_2 navigatorProvider,
      d_2 cdnaAuthManagerProvider,
      d_2 cdnaUsernameManagerProvider,
      d_2 cdnaCardRepositoryProvider) {
    return new ManageFundsViewModel_Factory(interactorsProvider, infoBarManagerProvider, navigatorProvider, cdnaAuthManagerProvider, cdnaUsernameManagerProvider, cdnaCardRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without providers.
   */
  public static ManageFundsViewModel newInstance(PredictionsPortfolioInteractors interactors,
      InfoBarController infoBarManager, ManageFundsNavigator navigator,
      CdnaAuthManager cdnaAuthManager, CdnaUsernameManager cdnaUsernameManager,
      CdnaCardRepository cdnaCardRepository) {
    return new ManageFundsViewModel(interactors, infoBarManager, navigator, cdnaAuthManager, cdnaUsernameManager, cdnaCardRepository);
  }
}
