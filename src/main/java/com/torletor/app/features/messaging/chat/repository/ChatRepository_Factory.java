/*
 * Assembles ChatRepository from seven dependencies: an outer coroutine scope, a websocket source,
 * the chat API, a media attachment uploader, the accounts API, the session manager and a logger.
 * create keeps one provider for each, and get pulls a value from all seven and forwards them
 * through newInstance to the constructor. A new repository is built on every get call, so any
 * sharing of one repository across use cases depends on how this factory is bound, not on this
 * class.
 */
package com.torletor.app.features.messaging.chat.repository;

import app.chat.ChatApi;
import app.chat.functions.ChatRepository;
import app.data.media.MediaAttachmentUploader;
import app.session.SessionManager;
import app.support2.Logger;
import com.torletor.app.data.websocket.TruthWebSocket;
import kotlinx.coroutines.CoroutineScope;
import accounts.AccountsApiService;
import dagger.internal.Provider;

public final class ChatRepository_Factory implements Provider<ChatRepository> {
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Several field names differ from their types (the ChatApi provider is
   * messagesApiServiceProvider, the MediaAttachmentUploader provider is mediaApiServiceProvider);
   * the constructor, get and newInstance match them by position, not by name.
   */
  private final Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final Provider<ChatApi> messagesApiServiceProvider;

  private final Provider<MediaAttachmentUploader> mediaApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Logger> loggerProvider;

  private ChatRepository_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<ChatApi> messagesApiServiceProvider,
      Provider<MediaAttachmentUploader> mediaApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Logger> loggerProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.messagesApiServiceProvider = messagesApiServiceProvider;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatRepository get() {
    // Arguments are fetched left to right in constructor order; a provider that throws stops the
    // build before later providers are asked.
    return newInstance(externalScopeProvider.get(), truthUserStreamWebSocketDataSourceProvider.get(), messagesApiServiceProvider.get(), mediaApiServiceProvider.get(), accountsApiServiceProvider.get(), sessionManagerProvider.get(), loggerProvider.get());
  }

  public static ChatRepository_Factory create(Provider<CoroutineScope> externalScopeProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<ChatApi> messagesApiServiceProvider,
      Provider<MediaAttachmentUploader> mediaApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Logger> loggerProvider) {
    return new ChatRepository_Factory(externalScopeProvider, truthUserStreamWebSocketDataSourceProvider, messagesApiServiceProvider, mediaApiServiceProvider, accountsApiServiceProvider, sessionManagerProvider, loggerProvider);
  }

  /**
   * Parameter order mirrors the ChatRepository constructor exactly.
   */
  public static ChatRepository newInstance(CoroutineScope externalScope,
      TruthWebSocket truthUserStreamWebSocketDataSource, ChatApi messagesApiService,
      MediaAttachmentUploader mediaApiService, AccountsApiService accountsApiService,
      SessionManager sessionManager, Logger logger) {
    return new ChatRepository(externalScope, truthUserStreamWebSocketDataSource, messagesApiService, mediaApiService, accountsApiService, sessionManager, logger);
  }
}
