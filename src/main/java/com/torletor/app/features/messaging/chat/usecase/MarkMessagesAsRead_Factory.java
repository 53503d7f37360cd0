/*
 * Supplies MarkMessagesAsRead for dependency injection: create() wraps a ChatRepository provider,
 * and each get() takes a repository from it and passes it to newInstance(), which constructs a new
 * MarkMessagesAsRead.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.MarkMessagesAsRead;

import javax.inject.Provider;

public final class MarkMessagesAsRead_Factory implements Provider<MarkMessagesAsRead> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private MarkMessagesAsRead_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MarkMessagesAsRead get() {
    // Nothing is cached, so every call returns a distinct MarkMessagesAsRead.
    return newInstance(chatRepositoryProvider.get());
  }

  public static MarkMessagesAsRead_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MarkMessagesAsRead_Factory(chatRepositoryProvider);
  }

  public static MarkMessagesAsRead newInstance(ChatRepository chatRepository) {
    return new MarkMessagesAsRead(chatRepository);
  }
}
