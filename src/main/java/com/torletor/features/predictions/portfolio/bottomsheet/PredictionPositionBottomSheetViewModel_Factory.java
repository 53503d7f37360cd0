/*
 * Builds the prediction position bottom sheet view model, a class from this same package, out of a
 * navigation handler, an info bar controller, the portfolio interactors, a CheckCdnaAuthRequired
 * value and a saved-state handle. Unlike the position history sheet, it takes a NavHandler instead
 * of a ContextNavProvider and no Context. create is the only way to construct the factory; get
 * then resolves all five javax.inject providers and delegates to newInstance, giving a new view
 * model per call.
 */
package com.torletor.features.predictions.portfolio.bottomsheet;

import app.cdna.CheckCdnaAuthRequired;

import app.navhost.NavHandler;

import app.predictions4.PredictionsPortfolioInteractors;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionPositionBottomSheetViewModel_Factory implements Factory<PredictionPositionBottomSheetViewModel> {
  private final Provider<NavHandler> navigatorProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<PredictionsPortfolioInteractors> interactorsProvider;

  /**
   * Supplies the CheckCdnaAuthRequired instance passed fourth to the view model, between the
   * interactors and the saved-state handle.
   */
  private final Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PredictionPositionBottomSheetViewModel_Factory(Provider<NavHandler> navigatorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.navigatorProvider = navigatorProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.checkCdnaAuthRequiredProvider = checkCdnaAuthRequiredProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * All five providers are read on every call in the same order as the fields, with the
   * saved-state handle read last.
   */
  @Override
  public PredictionPositionBottomSheetViewModel get() {
    return newInstance(navigatorProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get(), checkCdnaAuthRequiredProvider.get(), savedStateHandleProvider.get());
  }

  public static PredictionPositionBottomSheetViewModel_Factory create(
      Provider<NavHandler> navigatorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<CheckCdnaAuthRequired> checkCdnaAuthRequiredProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PredictionPositionBottomSheetViewModel_Factory(navigatorProvider, infoBarManagerProvider, interactorsProvider, checkCdnaAuthRequiredProvider, savedStateHandleProvider);
  }

  public static PredictionPositionBottomSheetViewModel newInstance(NavHandler navigator,
      InfoBarController infoBarManager, PredictionsPortfolioInteractors interactors,
      CheckCdnaAuthRequired checkCdnaAuthRequired, SavedStateHandle savedStateHandle) {
    return new PredictionPositionBottomSheetViewModel(navigator, infoBarManager, interactors, checkCdnaAuthRequired, savedStateHandle);
  }
}
