/*
 * Builds an AcceptChat use case around a ChatRepository; each get call fetches the repository from
 * its provider and constructs a new AcceptChat, while create only stores the provider and
 * newInstance takes a ready repository.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.AcceptChat;
import dagger.internal.Provider;

public final class AcceptChat_Factory implements Provider<AcceptChat> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private AcceptChat_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public AcceptChat get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static AcceptChat_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new AcceptChat_Factory(chatRepositoryProvider);
  }

  public static AcceptChat newInstance(ChatRepository chatRepository) {
    return new AcceptChat(chatRepository);
  }
}
