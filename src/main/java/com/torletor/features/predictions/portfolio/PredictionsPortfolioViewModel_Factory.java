package com.torletor.features.predictions.portfolio;

import app.preferences.PreferencesManager;

import app.predictions.portfolio.NavDelegate;

import app.predictions.portfolio.PredictionsPortfolioViewModel;

import app.predictions4.PredictionsPortfolioInteractors;

import infobar.InfoBarController;

import ui.NavigationCallbacks;

import ui.ResourceProvider;

import video.VideoManager;

import timeline.ApiRepository;

import subscription.SubscriptionService;

import di.Provider;

/**
 * Supplies PredictionsPortfolioViewModel from nine providers. Every get() resolves all nine again
 * and builds a new view model.
 */
public final class PredictionsPortfolioViewModel_Factory implements Provider<PredictionsPortfolioViewModel> {
  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<ApiRepository> timelineInteractorsProvider;

  private final Provider<NavigationCallbacks> navigationCallbacksProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<PredictionsPortfolioInteractors> interactorsProvider;

  private final Provider<NavDelegate> navigatorProvider;

  private final Provider<SubscriptionService> pollingManagerProvider;

  /**
   * Stores the providers only. No dependency is resolved until get(), so building the factory
   * costs no lookups.
   */
  private PredictionsPortfolioViewModel_Factory(Provider<VideoManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ApiRepository> timelineInteractorsProvider,
      Provider<NavigationCallbacks> navigationCallbacksProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<NavDelegate> navigatorProvider,
      Provider<SubscriptionService> pollingManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.timelineInteractorsProvider = timelineInteractorsProvider;
    this.navigationCallbacksProvider = navigationCallbacksProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.navigatorProvider = navigatorProvider;
    this.pollingManagerProvider = pollingManagerProvider;
  }

  @Override
  public PredictionsPortfolioViewModel get() {
    // Providers are read left to right in parameter order. If one throws, the later ones are never
    // read and no view model is built.
    return newInstance(videoManagerProvider.get(), infoBarManagerProvider.get(), timelineInteractorsProvider.get(), navigationCallbacksProvider.get(), resourcesProvider.get(), preferencesManagerProvider.get(), interactorsProvider.get(), navigatorProvider.get(), pollingManagerProvider.get());
  }

  /**
   * Keep the parameter order here aligned with the constructor and newInstance. Each position
   * feeds the same view model parameter throughout.
   */
  public static PredictionsPortfolioViewModel_Factory create(
      Provider<VideoManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ApiRepository> timelineInteractorsProvider,
      Provider<NavigationCallbacks> navigationCallbacksProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PredictionsPortfolioInteractors> interactorsProvider,
      Provider<NavDelegate> navigatorProvider,
      Provider<SubscriptionService> pollingManagerProvider) {
    return new PredictionsPortfolioViewModel_Factory(videoManagerProvider, infoBarManagerProvider, timelineInteractorsProvider, navigationCallbacksProvider, resourcesProvider, preferencesManagerProvider, interactorsProvider, navigatorProvider, pollingManagerProvider);
  }

  /**
   * Takes already resolved dependencies and makes no provider lookups. The argument order must
   * match the view model constructor call below.
   */
  public static PredictionsPortfolioViewModel newInstance(VideoManager videoManager,
      InfoBarController infoBarManager, ApiRepository timelineInteractors,
      NavigationCallbacks navigationCallbacks, ResourceProvider resources,
      PreferencesManager preferencesManager, PredictionsPortfolioInteractors interactors,
      NavDelegate navigator, SubscriptionService pollingManager) {
    return new PredictionsPortfolioViewModel(videoManager, infoBarManager, timelineInteractors, navigationCallbacks, resources, preferencesManager, interactors, navigator, pollingManager);
  }
}
