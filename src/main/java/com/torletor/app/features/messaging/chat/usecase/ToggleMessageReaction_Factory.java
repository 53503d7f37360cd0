/*
 * Supplies ToggleMessageReaction for injection: the factory keeps the ChatRepository provider
 * passed to create(), and each get() asks that provider for a repository and constructs a new
 * ToggleMessageReaction with it.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.ToggleMessageReaction;

import javax.inject.Provider;

public final class ToggleMessageReaction_Factory implements Provider<ToggleMessageReaction> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Private, so the only way to obtain this factory is the static create() method.
   */
  private ToggleMessageReaction_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ToggleMessageReaction get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static ToggleMessageReaction_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ToggleMessageReaction_Factory(chatRepositoryProvider);
  }

  public static ToggleMessageReaction newInstance(ChatRepository chatRepository) {
    return new ToggleMessageReaction(chatRepository);
  }
}
