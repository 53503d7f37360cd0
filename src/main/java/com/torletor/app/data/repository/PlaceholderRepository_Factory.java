/*
 * Supplies PlaceholderRepository instances for Dagger. create() passes thirteen Providers to the
 * private constructor, which only stores them, and get() resolves each in declaration order and
 * forwards the values to newInstance(), which calls the repository constructor. One input,
 * PlaceholdersLocalDataSource, is the type that PlaceholdersLocalDataSource_Factory builds.
 * StatusWorkerManager and ContentResolver feed both that data source and this repository, so the
 * same values may reach the repository both directly and through the data source.
 */
package com.torletor.app.data.repository;

import app.data.placeholder.PlaceholderService;

import app.session.SessionManager;

import app.data.datasource.PlaceholdersLocalDataSource;

import video.compression.MediaInfoReader;

import android.content.ContentResolver;

import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Factory;

import network.NetworkObserverManager;

import app.images.UriAccessor;

import workmanager.StatusWorkerManager;

import com.torletor.app.data.websocket.TruthWebSocket;

import com.torletor.app.common.push.PushNotificationRepository;

import app.common.config.AppInstanceManager;

import app.data.repository.PlaceholderRepository;

/**
 * Wires thirteen dependencies into PlaceholderRepository. The factory stores only the Provider
 * references and calls none of them before get().
 */
public final class PlaceholderRepository_Factory implements Factory<PlaceholderRepository> {
  /**
   * ContentResolver is also a PlaceholdersLocalDataSource dependency. This factory resolves its
   * own value through this Provider, and whether the two match depends on the Provider.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * SessionManager, like the web socket, also feeds FeedsRepositoryImpl and
   * RecentSearchesRepository, and this factory does not cache the resolved value.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This holds the CoroutineScope that the sibling factories store as externalScopeProvider. Only the field
   * name differs.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Resolved after the scope and before the data source. If this Provider throws, the data source
   * Provider is never called, so this get() builds no data source.
   */
  private final Provider<NetworkObserverManager> networkObserverManagerProvider;

  /**
   * Each get() resolves this Provider once. If it is backed by
   * PlaceholdersLocalDataSource_Factory, that call builds a fresh data source that resolves its
   * own eight Providers, so creating a repository also creates a data source.
   */
  private final Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  /**
   * Resolved seventh, right after the data source, so the repository gets both values at
   * construction rather than on later use.
   */
  private final Provider<PlaceholderService> placeholderApiProvider;

  /**
   * StatusWorkerManager is also an input to PlaceholdersLocalDataSource, so one repository may end
   * up referring to it both directly and through the data source.
   */
  private final Provider<StatusWorkerManager> statusWorkerManagerProvider;

  /**
   * TruthWebSocket is also a dependency of FeedsRepositoryImpl_Factory, and whether feeds and
   * placeholders share one socket depends on the Provider, not on this factory.
   */
  private final Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<MediaInfoReader> getMediaInformationProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  /**
   * Private, so only create() builds it. Arguments are stored as given with no null check, so a
   * null Provider fails with a NullPointerException only when get() reaches it.
   */
  private PlaceholderRepository_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider,
      Provider<PlaceholderService> placeholderApiProvider,
      Provider<StatusWorkerManager> statusWorkerManagerProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<MediaInfoReader> getMediaInformationProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<UriAccessor> uriAccessorProvider) {
    // The assignments follow parameter order one to one. Mixing two of them would compile only if
    // their types matched, and all thirteen types differ.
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
   * Every call resolves all thirteen Provider values left to right and builds a new
   * PlaceholderRepository. If one get() throws, the ones before it have already run and no
   * repository is returned.
   */
  @Override
  public PlaceholderRepository get() {
    return newInstance(contentResolverProvider.get(), infoBarManagerProvider.get(), sessionManagerProvider.get(), coroutineScopeProvider.get(), networkObserverManagerProvider.get(), placeholdersDataSourceProvider.get(), placeholderApiProvider.get(), statusWorkerManagerProvider.get(), truthUserStreamWebSocketDataSourceProvider.get(), pushNotificationRepositoryProvider.get(), getMediaInformationProvider.get(), appInstanceManagerProvider.get(), uriAccessorProvider.get());
  }

  /**
   * A public static entry whose arguments go straight to the private constructor in the same
   * order, with no null or type checks beyond the compiler's.
   */
  public static PlaceholderRepository_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider,
      Provider<PlaceholderService> placeholderApiProvider,
      Provider<StatusWorkerManager> statusWorkerManagerProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<MediaInfoReader> getMediaInformationProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<UriAccessor> uriAccessorProvider) {
    return new PlaceholderRepository_Factory(contentResolverProvider, infoBarManagerProvider, sessionManagerProvider, coroutineScopeProvider, networkObserverManagerProvider, placeholdersDataSourceProvider, placeholderApiProvider, statusWorkerManagerProvider, truthUserStreamWebSocketDataSourceProvider, pushNotificationRepositoryProvider, getMediaInformationProvider, appInstanceManagerProvider, uriAccessorProvider);
  }

  /**
   * Parameter order must match the PlaceholderRepository constructor. All thirteen types are
   * distinct, so a reorder is caught at compile time. Adding a second parameter of an existing
   * type, such as another CoroutineScope, would lose that protection.
   */
  public static PlaceholderRepository newInstance(ContentResolver contentResolver,
      InfoBarController infoBarManager, SessionManager sessionManager,
      CoroutineScope coroutineScope, NetworkObserverManager networkObserverManager,
      PlaceholdersLocalDataSource placeholdersDataSource, PlaceholderService placeholderApi,
      StatusWorkerManager statusWorkerManager, TruthWebSocket truthUserStreamWebSocketDataSource,
      PushNotificationRepository pushNotificationRepository, MediaInfoReader getMediaInformation,
      AppInstanceManager appInstanceManager, UriAccessor uriAccessor) {
    // Arguments reach the constructor exactly as received, so a null value from any Provider
    // passes through to the repository.
    return new PlaceholderRepository(contentResolver, infoBarManager, sessionManager, coroutineScope, networkObserverManager, placeholdersDataSource, placeholderApi, statusWorkerManager, truthUserStreamWebSocketDataSource, pushNotificationRepository, getMediaInformation, appInstanceManager, uriAccessor);
  }
}
