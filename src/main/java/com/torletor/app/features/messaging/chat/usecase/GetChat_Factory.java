/*
 * Produces a GetChat use case over a ChatRepository: create stores the repository's provider, each
 * get call fetches a repository and builds a new GetChat, and newInstance does the same for a
 * repository passed in directly.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.GetChat;
import dagger.internal.Provider;

public final class GetChat_Factory implements Provider<GetChat> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private GetChat_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetChat get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetChat_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new GetChat_Factory(chatRepositoryProvider);
  }

  public static GetChat newInstance(ChatRepository chatRepository) {
    return new GetChat(chatRepository);
  }
}
