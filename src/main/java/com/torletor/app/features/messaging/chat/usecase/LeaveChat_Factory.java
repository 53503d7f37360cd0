/*
 * Builds a LeaveChat use case over a ChatRepository; every get call fetches the repository from
 * the stored provider and returns a new LeaveChat, and newInstance skips the provider when a
 * repository is already at hand.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.LeaveChat;
import dagger.internal.Provider;

public final class LeaveChat_Factory implements Provider<LeaveChat> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private LeaveChat_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LeaveChat get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static LeaveChat_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new LeaveChat_Factory(chatRepositoryProvider);
  }

  public static LeaveChat newInstance(ChatRepository chatRepository) {
    return new LeaveChat(chatRepository);
  }
}
