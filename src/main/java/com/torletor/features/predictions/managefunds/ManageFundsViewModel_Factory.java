/*
 * Builds ManageFundsViewModel from six providers: portfolio interactors, an info bar controller, a
 * navigator, a CDNA auth manager, a username manager and a CDNA accounts repository. create only
 * stores the providers. Each get() call resolves all six in constructor order and hands them to
 * newInstance, which calls the constructor. Nothing is cached, so every get() yields a new view
 * model, while whether a dependency is shared depends on its own provider.
 */
package com.torletor.features.predictions.managefunds;

import app.predictions4.PredictionsPortfolioInteractors;

import app.funds.manage.ManageFundsNavigator;
import app.funds.manage.ManageFundsViewModel;

import app.predictions.cdna.CdnaAuthManager;
import com.torletor.features.predictions.cdna.common.CdnaUsernameManager;
import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManageFundsViewModel_Factory implements Factory<ManageFundsViewModel> {
  private final Provider interactorsProvider;

  /**
   * Cast to InfoBarController in get() and passed as the infoBarManager argument.
   */
  private final Provider infoBarManagerProvider;

  private final Provider navigatorProvider;

  private final Provider cdnaAuthManagerProvider;

  private final Provider cdnaUsernameManagerProvider;

  /**
   * Cast to CDNAAccountsRepository in get() and passed as the last constructor argument.
   */
  private final Provider cdnaCardRepositoryProvider;

  private ManageFundsViewModel_Factory(
      Provider interactorsProvider,
      Provider infoBarManagerProvider,
      Provider navigatorProvider,
      Provider cdnaAuthManagerProvider,
      Provider cdnaUsernameManagerProvider,
      Provider cdnaCardRepositoryProvider) {
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.cdnaUsernameManagerProvider = cdnaUsernameManagerProvider;
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public ManageFundsViewModel get() {
    // The six casts run left to right. The first one that meets an unexpected type throws
    // ClassCastException, and the remaining providers are never called.
    return newInstance((PredictionsPortfolioInteractors) interactorsProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (ManageFundsNavigator) navigatorProvider.get(), (CdnaAuthManager) cdnaAuthManagerProvider.get(), (CdnaUsernameManager) cdnaUsernameManagerProvider.get(), (CDNAAccountsRepository) cdnaCardRepositoryProvider.get());
  }

  public static ManageFundsViewModel_Factory create(
      Provider interactorsProvider,
      Provider infoBarManagerProvider,
      Provider navigatorProvider,
      Provider cdnaAuthManagerProvider,
      Provider cdnaUsernameManagerProvider,
      Provider cdnaCardRepositoryProvider) {
    return new ManageFundsViewModel_Factory(interactorsProvider, infoBarManagerProvider, navigatorProvider, cdnaAuthManagerProvider, cdnaUsernameManagerProvider, cdnaCardRepositoryProvider);
  }

  /**
   * Parameter order matches the constructor: interactors, info bar, navigator, auth manager,
   * username manager, accounts repository.
   */
  public static ManageFundsViewModel newInstance(PredictionsPortfolioInteractors interactors,
      InfoBarController infoBarManager, ManageFundsNavigator navigator,
      CdnaAuthManager cdnaAuthManager, CdnaUsernameManager cdnaUsernameManager,
      CDNAAccountsRepository cdnaCardRepository) {
    return new ManageFundsViewModel(interactors, infoBarManager, navigator, cdnaAuthManager, cdnaUsernameManager, cdnaCardRepository);
  }
}
