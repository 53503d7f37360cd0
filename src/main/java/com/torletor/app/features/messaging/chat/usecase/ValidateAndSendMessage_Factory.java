/*
 * Supplies ValidateAndSendMessage for injection: create() wraps a ChatRepository provider, and
 * every get() requests a repository from it and constructs a new ValidateAndSendMessage via
 * newInstance().
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.ValidateAndSendMessage;

import javax.inject.Provider;

public final class ValidateAndSendMessage_Factory implements Provider<ValidateAndSendMessage> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private ValidateAndSendMessage_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ValidateAndSendMessage get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static ValidateAndSendMessage_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ValidateAndSendMessage_Factory(chatRepositoryProvider);
  }

  public static ValidateAndSendMessage newInstance(ChatRepository chatRepository) {
    // The repository is the use case's only constructor argument; newInstance() adds no checks of
    // its own.
    return new ValidateAndSendMessage(chatRepository);
  }
}
