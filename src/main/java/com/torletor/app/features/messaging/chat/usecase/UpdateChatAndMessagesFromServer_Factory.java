/*
 * Supplies UpdateChatAndMessagesFromServer objects for injection; the factory stores the
 * ChatRepository provider given to create(), and each get() fetches a repository from it and
 * constructs a new UpdateChatAndMessagesFromServer.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.UpdateChatAndMessagesFromServer;

import javax.inject.Provider;

public final class UpdateChatAndMessagesFromServer_Factory implements Provider<UpdateChatAndMessagesFromServer> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private UpdateChatAndMessagesFromServer_Factory(
      Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UpdateChatAndMessagesFromServer get() {
    // Each call yields a separate use case object; whether the repository is shared depends on the
    // provider passed in.
    return newInstance(chatRepositoryProvider.get());
  }

  public static UpdateChatAndMessagesFromServer_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UpdateChatAndMessagesFromServer_Factory(chatRepositoryProvider);
  }

  public static UpdateChatAndMessagesFromServer newInstance(ChatRepository chatRepository) {
    return new UpdateChatAndMessagesFromServer(chatRepository);
  }
}
