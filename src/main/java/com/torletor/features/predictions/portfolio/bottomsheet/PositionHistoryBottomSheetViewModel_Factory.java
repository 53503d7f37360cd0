/*
 * Produces the position history bottom sheet view model from an Android Context, a
 * ContextNavProvider, an info bar controller, the portfolio interactors and a saved-state handle.
 * Those five inputs sit behind providers stored by the private constructor, which only create
 * calls. Each get resolves them in the order listed and passes them to newInstance, so every call
 * yields a new view model; its interactor type is the same one the portfolio screen's factory
 * uses.
 */
package com.torletor.features.predictions.portfolio.bottomsheet;

import bottomsheet.PositionHistoryBottomSheetViewModel;
import bottomsheet.ContextNavProvider;

import app.predictions4.PredictionsPortfolioInteractors;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import di.Provider;

public final class PositionHistoryBottomSheetViewModel_Factory implements Provider<PositionHistoryBottomSheetViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContextNavProvider> navigatorProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<PredictionsPortfolioInteractors> interactorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PositionHistoryBottomSheetViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContextNavProvider> navigatorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Context is resolved first and the saved-state handle last, matching newInstance's parameter
   * list; an exception from any provider stops the call before the view model is built.
   */
  @Override
  public PositionHistoryBottomSheetViewModel get() {
    return newInstance(contextProvider.get(), navigatorProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get(), savedStateHandleProvider.get());
  }

  public static PositionHistoryBottomSheetViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ContextNavProvider> navigatorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PositionHistoryBottomSheetViewModel_Factory(contextProvider, navigatorProvider, infoBarManagerProvider, interactorsProvider, savedStateHandleProvider);
  }

  /**
   * Forwards its five arguments unchanged to the view model constructor.
   */
  public static PositionHistoryBottomSheetViewModel newInstance(Context context,
      ContextNavProvider navigator, InfoBarController infoBarManager,
      PredictionsPortfolioInteractors interactors, SavedStateHandle savedStateHandle) {
    return new PositionHistoryBottomSheetViewModel(context, navigator, infoBarManager, interactors, savedStateHandle);
  }
}
