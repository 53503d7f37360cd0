/*
 * Providers are only stored at construction and resolved later, so building the injector pulls no
 * dependency. injectMembers later calls get on each of the eleven providers and passes each result
 * to a matching public static setter, which writes one field of TorleTorApplication. Those setters
 * can also be called on their own to assign a single field.
 */
package com.torletor.app.ts;

import com.torletor.core.common.di.ApplicationScope;

import dagger.MembersInjector;

import app.bridge2.IntegrityApiClient;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.video.player.VideoPlayerManager;

/**
 * Fills the eleven members of TorleTorApplication. The static inject methods assign fields
 * directly, so those fields must stay visible to this package.
 */
public final class TorleTorApplication_MembersInjector implements MembersInjector<TorleTorApplication> {
  /**
   * One provider per injected field, held in the same order as the constructor and create
   * parameters. get() is called only from injectMembers.
   */
  private final Provider<coil.ImageLoader> imageLoaderProvider;

  private final Provider<app.alerts.repository.AlertsRepository> alertsRepositoryProvider;

  private final Provider<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider;

  private final Provider<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<app.common.config.AppInstanceManager> appInstanceManagerProvider;

  private final Provider<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider;

  /**
   * The provider's type is AttributionObserver, and its value ends up in the field named
   * appLifecycleObserver.
   */
  private final Provider<app.contact.AttributionObserver> appLifecycleObserverProvider;

  private final Provider<IntegrityApiClient> appIntegrityAPIClientProvider;

  /**
   * Private, so instances are obtained only through create. The constructor stores the providers
   * and calls none of them.
   */
  private TorleTorApplication_MembersInjector(Provider<coil.ImageLoader> imageLoaderProvider,
      Provider<app.alerts.repository.AlertsRepository> alertsRepositoryProvider,
      Provider<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider,
      Provider<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<app.common.config.AppInstanceManager> appInstanceManagerProvider,
      Provider<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider,
      Provider<app.contact.AttributionObserver> appLifecycleObserverProvider,
      Provider<IntegrityApiClient> appIntegrityAPIClientProvider) {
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
   * Each call fetches every dependency anew, in the fixed order below. If a provider throws, the
   * fields assigned before it keep their new values and the fields after it stay untouched.
   * Calling this twice on the same instance overwrites every field; whether the new values differ
   * from the old ones depends on each binding's scope.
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
   * Passes the eleven providers to the constructor positionally. Each parameter has a distinct
   * type, so a mismatched order fails to compile rather than mixing dependencies.
   */
  public static MembersInjector<TorleTorApplication> create(
      Provider<coil.ImageLoader> imageLoaderProvider,
      Provider<app.alerts.repository.AlertsRepository> alertsRepositoryProvider,
      Provider<app.predictions3.PredictionPollingManager> predictionPollingManagerProvider,
      Provider<com.torletor.app.data.websocket.TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<app.common.config.AppInstanceManager> appInstanceManagerProvider,
      Provider<app.data.FeaturesMetadataManager> featuresMetadataManagerProvider,
      Provider<app.contact.AttributionObserver> appLifecycleObserverProvider,
      Provider<IntegrityApiClient> appIntegrityAPIClientProvider) {
    return new TorleTorApplication_MembersInjector(imageLoaderProvider, alertsRepositoryProvider, predictionPollingManagerProvider, truthUserStreamWebSocketDataSourceProvider, preferencesManagerProvider, videoManagerProvider, coroutineScopeProvider, appInstanceManagerProvider, featuresMetadataManagerProvider, appLifecycleObserverProvider, appIntegrityAPIClientProvider);
  }

  /**
   * Like every inject* method here, this is a bare field assignment with no null check, so a null
   * from a provider is stored as is.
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
      coil.ImageLoader imageLoader) {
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
