/*
 * Produces a GetAllChats use case over a ChatRepository; each get call fetches the repository from
 * the stored provider and wraps it in a new GetAllChats, while newInstance accepts a repository
 * the caller already holds.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.GetAllChats;
import dagger.internal.Provider;

public final class GetAllChats_Factory implements Provider<GetAllChats> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private GetAllChats_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetAllChats get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetAllChats_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new GetAllChats_Factory(chatRepositoryProvider);
  }

  public static GetAllChats newInstance(ChatRepository chatRepository) {
    return new GetAllChats(chatRepository);
  }
}
