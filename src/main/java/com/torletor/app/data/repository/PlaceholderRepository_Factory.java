package com.torletor.app.data.repository;

import app.data.placeholder.PlaceholderService;

import app.session.SessionManager;

import app.data.datasource.PlaceholdersLocalDataSource;

import video.compression.MediaInfoReader;

import android.content.ContentResolver;

import infobar.InfoBarController;

import gg.z_2;

import oe.d_2;

import network.NetworkObserverManager;

import app.images.UriAccessor;

import workmanager.StatusWorkerManager;

import com.torletor.app.data.websocket.TruthWebSocket;

import notifications.PushNotificationRepository;

import app.common.config.AppInstanceManager;

import app.data.repository.PlaceholderRepository;

/**
 * Wires thirteen dependencies into PlaceholderRepository. The factory stores only the d_2
 * references and calls none of them before get().
 */
public final class PlaceholderRepository_Factory implements d_2<PlaceholderRepository> {
  private final d_2<ContentResolver> contentResolverProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  /**
   * This holds the z_2 that the sibling factories store as externalScopeProvider. Only the field
   * name differs.
   */
  private final d_2<z_2> coroutineScopeProvider;

  private final d_2<NetworkObserverManager> networkObserverManagerProvider;

  private final d_2<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  private final d_2<PlaceholderService> placeholderApiProvider;

  private final d_2<StatusWorkerManager> statusWorkerManagerProvider;

  private final d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final d_2<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final d_2<MediaInfoReader> getMediaInformationProvider;

  private final d_2<AppInstanceManager> appInstanceManagerProvider;

  private final d_2<UriAccessor> uriAccessorProvider;

  /**
   * Private, so only create() builds it. Arguments are stored as given with no null check, so a
   * null d_2 fails with a NullPointerException only when get() reaches it.
   */
  private PlaceholderRepository_Factory(d_2<ContentResolver> contentResolverProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<z_2> coroutineScopeProvider,
      d_2<NetworkObserverManager> networkObserverManagerProvider,
      d_2<PlaceholdersLocalDataSource> placeholdersDataSourceProvider,
      d_2<PlaceholderService> placeholderApiProvider,
      d_2<StatusWorkerManager> statusWorkerManagerProvider,
      d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<PushNotificationRepository> pushNotificationRepositoryProvider,
      d_2<MediaInfoReader> getMediaInformationProvider,
      d_2<AppInstanceManager> appInstanceManagerProvider,
      d_2<UriAccessor> uriAccessorProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.networkObserverManagerProvider = networkObserverManagerProvider;
    this.placeholdersDataSourceProvider = placeholdersDataSourceProvider;
    this.placeholderApiProvider = placeholderApiProvider;
    this.statusWorkerManagerProvider = statusWorkerManagerProvider;
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.getMediaInformationProvider = getMediaInformationProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
  }

  /**
   * Every call resolves all thirteen d_2 values left to right and builds a new
   * PlaceholderRepository. If one get() throws, the ones before it have already run and no
   * repository is returned.
   */
  @Override
  public PlaceholderRepository get() {
    return newInstance(contentResolverProvider.get(), infoBarManagerProvider.get(), sessionManagerProvider.get(), coroutineScopeProvider.get(), networkObserverManagerProvider.get(), placeholdersDataSourceProvider.get(), placeholderApiProvider.get(), statusWorkerManagerProvider.get(), truthUserStreamWebSocketDataSourceProvider.get(), pushNotificationRepositoryProvider.get(), getMediaInformationProvider.get(), appInstanceManagerProvider.get(), uriAccessorProvider.get());
  }

  public static PlaceholderRepository_Factory create(
      d_2<ContentResolver> contentResolverProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<z_2> coroutineScopeProvider,
      d_2<NetworkObserverManager> networkObserverManagerProvider,
      d_2<PlaceholdersLocalDataSource> placeholdersDataSourceProvider,
      d_2<PlaceholderService> placeholderApiProvider,
      d_2<StatusWorkerManager> statusWorkerManagerProvider,
      d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<PushNotificationRepository> pushNotificationRepositoryProvider,
      d_2<MediaInfoReader> getMediaInformationProvider,
      d_2<AppInstanceManager> appInstanceManagerProvider,
      d_2<UriAccessor> uriAccessorProvider) {
    return new PlaceholderRepository_Factory(contentResolverProvider, infoBarManagerProvider, sessionManagerProvider, coroutineScopeProvider, networkObserverManagerProvider, placeholdersDataSourceProvider, placeholderApiProvider, statusWorkerManagerProvider, truthUserStreamWebSocketDataSourceProvider, pushNotificationRepositoryProvider, getMediaInformationProvider, appInstanceManagerProvider, uriAccessorProvider);
  }

  /**
   * Parameter order must match the PlaceholderRepository constructor. All thirteen types are
   * distinct, so a reorder is caught at compile time. Adding a second parameter of an existing
   * type, such as another z_2, would lose that protection.
   */
  public static PlaceholderRepository newInstance(ContentResolver contentResolver,
      InfoBarController infoBarManager, SessionManager sessionManager,
      z_2 coroutineScope, NetworkObserverManager networkObserverManager,
      PlaceholdersLocalDataSource placeholdersDataSource, PlaceholderService placeholderApi,
      StatusWorkerManager statusWorkerManager, TruthWebSocket truthUserStreamWebSocketDataSource,
      PushNotificationRepository pushNotificationRepository, MediaInfoReader getMediaInformation,
      AppInstanceManager appInstanceManager, UriAccessor uriAccessor) {
    return new PlaceholderRepository(contentResolver, infoBarManager, sessionManager, coroutineScope, networkObserverManager, placeholdersDataSource, placeholderApi, statusWorkerManager, truthUserStreamWebSocketDataSource, pushNotificationRepository, getMediaInformation, appInstanceManager, uriAccessor);
  }
}
