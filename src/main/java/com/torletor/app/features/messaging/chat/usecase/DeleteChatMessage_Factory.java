/*
 * Produces a DeleteChatMessage use case backed by a ChatRepository: create stores the repository's
 * provider, and each get call fetches a repository and constructs a new use case around it through
 * newInstance, which can also be called directly with a repository.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.DeleteChatMessage;
import dagger.internal.Provider;

public final class DeleteChatMessage_Factory implements Provider<DeleteChatMessage> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private DeleteChatMessage_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public DeleteChatMessage get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static DeleteChatMessage_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new DeleteChatMessage_Factory(chatRepositoryProvider);
  }

  public static DeleteChatMessage newInstance(ChatRepository chatRepository) {
    return new DeleteChatMessage(chatRepository);
  }
}
