package com.torletor.app.ts;

import com.torletor.core.common.di.ApplicationScope;

import dagger.MembersInjector;

import app.bridge2.IntegrityApiClient;

import kotlinx.coroutines.CoroutineScope;

import oe.d_2;

import app.preferences.PreferencesManager;

import app.video.player.VideoPlayerManager;

/**
 * Fills the eleven members of TorleTorApplication. The static inject methods assign fields
 * directly, so those fields must stay visible to this package.
 */
public final class TorleTorApplication_MembersInjector implements MembersInjector<TorleTorApplication> {
  private final d_2<d5.e_2> imageLoaderProvider;

  private final d_2<app.alerts.repository.AlertsRepository> alertsRepositoryProvider;

  private final d_2<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider;

  private final d_2<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<VideoPlayerManager> videoManagerProvider;

  private final d_2<CoroutineScope> coroutineScopeProvider;

  private final d_2<app.common.config.AppInstanceManager> appInstanceManagerProvider;

  private final d_2<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider;

  private final d_2<app.contact.AttributionObserver> appLifecycleObserverProvider;

  private final d_2<IntegrityApiClient> appIntegrityAPIClientProvider;

  /**
   * Private; instances come only from create(), which takes the eleven holders in the same order
   * as these fields.
   */
  private TorleTorApplication_MembersInjector(d_2<d5.e_2> imageLoaderProvider,
      d_2<app.alerts.repository.AlertsRepository> alertsRepositoryProvider,
      d_2<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider,
      d_2<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<VideoPlayerManager> videoManagerProvider,
      d_2<CoroutineScope> coroutineScopeProvider,
      d_2<app.common.config.AppInstanceManager> appInstanceManagerProvider,
      d_2<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider,
      d_2<app.contact.AttributionObserver> appLifecycleObserverProvider,
      d_2<IntegrityApiClient> appIntegrityAPIClientProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.predictionPollingManagerProvider = predictionPollingManagerProvider;
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
    this.featuresMetadataManagerProvider = featuresMetadataManagerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.appIntegrityAPIClientProvider = appIntegrityAPIClientProvider;
  }

  /**
   * Calls get() on each held value once per call and assigns it, image loader first and integrity
   * client last. Whether an instance is new or shared depends on its binding.
   */
  @Override
  public void injectMembers(TorleTorApplication instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAlertsRepository(instance, alertsRepositoryProvider.get());
    injectPredictionPollingManager(instance, predictionPollingManagerProvider.get());
    injectTruthUserStreamWebSocketDataSource(instance, truthUserStreamWebSocketDataSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectVideoManager(instance, videoManagerProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectAppInstanceManager(instance, appInstanceManagerProvider.get());
    injectFeaturesMetadataManager(instance, featuresMetadataManagerProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectAppIntegrityAPIClient(instance, appIntegrityAPIClientProvider.get());
  }

  /**
   * The argument order here must match the constructor's; two neighbours of the same type swapped
   * would still compile.
   */
  public static MembersInjector<TorleTorApplication> create(
      d_2<d5.e_2> imageLoaderProvider,
      d_2<app.alerts.repository.AlertsRepository> alertsRepositoryProvider,
      d_2<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider,
      d_2<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<VideoPlayerManager> videoManagerProvider,
      d_2<CoroutineScope> coroutineScopeProvider,
      d_2<app.common.config.AppInstanceManager> appInstanceManagerProvider,
      d_2<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider,
      d_2<app.contact.AttributionObserver> appLifecycleObserverProvider,
      d_2<IntegrityApiClient> appIntegrityAPIClientProvider) {
    return new TorleTorApplication_MembersInjector(imageLoaderProvider, alertsRepositoryProvider, predictionPollingManagerProvider, truthUserStreamWebSocketDataSourceProvider, preferencesManagerProvider, videoManagerProvider, coroutineScopeProvider, appInstanceManagerProvider, featuresMetadataManagerProvider, appLifecycleObserverProvider, appIntegrityAPIClientProvider);
  }

  /**
   * The static inject methods let a caller set a single member without running the full
   * injectMembers sequence.
   */
  public static void injectAlertsRepository(TorleTorApplication instance,
      app.alerts.repository.AlertsRepository alertsRepository) {
    instance.alertsRepository = alertsRepository;
  }

  public static void injectAppInstanceManager(TorleTorApplication instance,
      app.common.config.AppInstanceManager appInstanceManager) {
    instance.appInstanceManager = appInstanceManager;
  }

  public static void injectAppIntegrityAPIClient(TorleTorApplication instance,
      IntegrityApiClient appIntegrityAPIClient) {
    instance.appIntegrityAPIClient = appIntegrityAPIClient;
  }

  public static void injectAppLifecycleObserver(TorleTorApplication instance,
      app.contact.AttributionObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  @ApplicationScope
  public static void injectCoroutineScope(TorleTorApplication instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectFeaturesMetadataManager(TorleTorApplication instance,
      app.data.FeaturesMetadataManager featuresMetadataManager) {
    instance.featuresMetadataManager = featuresMetadataManager;
  }

  public static void injectImageLoader(TorleTorApplication instance,
      d5.e_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPredictionPollingManager(TorleTorApplication instance,
      app.predictions3.PredictionPollingManager predictionPollingManager) {
    instance.predictionPollingManager = predictionPollingManager;
  }

  public static void injectPreferencesManager(TorleTorApplication instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectTruthUserStreamWebSocketDataSource(TorleTorApplication instance,
      com.torletor.app.data.websocket.TruthWebSocket truthUserStreamWebSocketDataSource) {
    instance.truthUserStreamWebSocketDataSource = truthUserStreamWebSocketDataSource;
  }

  public static void injectVideoManager(TorleTorApplication instance,
      VideoPlayerManager videoManager) {
    instance.videoManager = videoManager;
  }
}
