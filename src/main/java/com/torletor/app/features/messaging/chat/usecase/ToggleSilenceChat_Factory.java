/*
 * Supplies ToggleSilenceChat objects; create() stores a ChatRepository provider, and each get()
 * pulls a repository from it and calls newInstance() to build a new ToggleSilenceChat.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.ToggleSilenceChat;

import javax.inject.Provider;

public final class ToggleSilenceChat_Factory implements Provider<ToggleSilenceChat> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private ToggleSilenceChat_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ToggleSilenceChat get() {
    // The provider is asked on every call, not at creation, so no repository is requested before
    // an instance is needed.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ToggleSilenceChat_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ToggleSilenceChat_Factory(chatRepositoryProvider);
  }

  public static ToggleSilenceChat newInstance(ChatRepository chatRepository) {
    return new ToggleSilenceChat(chatRepository);
  }
}
