/*
 * Builds an AIQueryInteractors bundle from three interactor providers. create only stores the
 * providers, and nothing is resolved until get, which pulls one instance from each provider and
 * hands them to newInstance. newInstance can also be called on its own when the three interactors
 * are already at hand, which skips the providers entirely.
 */
package com.torletor.app.features.ai.interactors;

import Q8.AIQueryInteractors;

import tc.Provider;

import x8.ClearStreamErrorsInteractor;
import x8.GetStreamErrorsFlowInteractor;
import x8.SetCurrentQueryInteractor;

public final class AIQueryViewModelInteractors_Factory implements Provider {
  private final Provider<SetCurrentQueryInteractor> setCurrentQueryProvider;

  private final Provider<GetStreamErrorsFlowInteractor> getStreamErrorsFlowProvider;

  private final Provider<ClearStreamErrorsInteractor> clearStreamErrorsProvider;

  @Override
  public AIQueryInteractors get() {
    // Each call asks every provider again and constructs a new bundle. Whether the interactors
    // inside are shared between bundles therefore depends on the providers, not on this factory.
    return newInstance(setCurrentQueryProvider.get(), getStreamErrorsFlowProvider.get(), clearStreamErrorsProvider.get());
  }

  private AIQueryViewModelInteractors_Factory(Provider<SetCurrentQueryInteractor> setCurrentQueryProvider,
      Provider<GetStreamErrorsFlowInteractor> getStreamErrorsFlowProvider,
      Provider<ClearStreamErrorsInteractor> clearStreamErrorsProvider) {
    this.setCurrentQueryProvider = setCurrentQueryProvider;
    this.getStreamErrorsFlowProvider = getStreamErrorsFlowProvider;
    this.clearStreamErrorsProvider = clearStreamErrorsProvider;
  }

  public static AIQueryViewModelInteractors_Factory create(
      Provider<SetCurrentQueryInteractor> setCurrentQueryProvider,
      Provider<GetStreamErrorsFlowInteractor> getStreamErrorsFlowProvider,
      Provider<ClearStreamErrorsInteractor> clearStreamErrorsProvider) {
    return new AIQueryViewModelInteractors_Factory(setCurrentQueryProvider, getStreamErrorsFlowProvider, clearStreamErrorsProvider);
  }

  public static AIQueryInteractors newInstance(SetCurrentQueryInteractor setCurrentQuery,
      GetStreamErrorsFlowInteractor getStreamErrorsFlow, ClearStreamErrorsInteractor clearStreamErrors) {
    return new AIQueryInteractors(setCurrentQuery, getStreamErrorsFlow, clearStreamErrors);
  }
}
