/*
 * Supplies AiResultsViewModel instances to dependency injection. create stores three providers,
 * and each get reads the interactors, an InfoBarController and a Context and passes them to the
 * constructor through newInstance.
 */
package com.torletor.app.features.ai;

import app.features.ai.AiResultsViewModel;
import app.search.ai.AIViewModelInteractors;
import infobar.InfoBarController;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruthAIViewModel_Factory implements Factory<AiResultsViewModel> {
  private final Provider aiInteractorsProvider;

  private final Provider infoBarManagerProvider;

  private final Provider contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private TruthAIViewModel_Factory(Provider aiInteractorsProvider,
      Provider infoBarManagerProvider, Provider contextProvider) {
    this.aiInteractorsProvider = aiInteractorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AiResultsViewModel get() {
    // Unlike the images and sources factories, every dependency goes through the constructor, and
    // no ViewModelInjector call follows. Each call yields a new view model, and a provider of the
    // wrong type makes its cast throw ClassCastException.
    return newInstance((AIViewModelInteractors) aiInteractorsProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (Context) contextProvider.get());
  }

  public static TruthAIViewModel_Factory create(
      Provider aiInteractorsProvider,
      Provider infoBarManagerProvider, Provider contextProvider) {
    return new TruthAIViewModel_Factory(aiInteractorsProvider, infoBarManagerProvider, contextProvider);
  }

  /**
   * The parameter order here must match the order of the casts in get.
   */
  public static AiResultsViewModel newInstance(AIViewModelInteractors aiInteractors,
      InfoBarController infoBarManager, Context context) {
    return new AiResultsViewModel(aiInteractors, infoBarManager, context);
  }
}
