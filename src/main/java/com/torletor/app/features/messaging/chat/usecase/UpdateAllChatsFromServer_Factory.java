/*
 * Supplies UpdateAllChatsFromServer instances: create() wraps a ChatRepository provider, and get()
 * requests a repository from it on each call and builds a new UpdateAllChatsFromServer through
 * newInstance().
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.UpdateAllChatsFromServer;

import javax.inject.Provider;

public final class UpdateAllChatsFromServer_Factory implements Provider<UpdateAllChatsFromServer> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private UpdateAllChatsFromServer_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UpdateAllChatsFromServer get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static UpdateAllChatsFromServer_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UpdateAllChatsFromServer_Factory(chatRepositoryProvider);
  }

  /**
   * Constructs the use case straight from a repository, the step shared by get() and by any caller
   * that holds one.
   */
  public static UpdateAllChatsFromServer newInstance(ChatRepository chatRepository) {
    return new UpdateAllChatsFromServer(chatRepository);
  }
}
