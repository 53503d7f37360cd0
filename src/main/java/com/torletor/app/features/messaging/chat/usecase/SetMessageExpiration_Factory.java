/*
 * Supplies SetMessageExpiration objects: the factory keeps the one ChatRepository provider given
 * to create(), and get() asks it for a repository each time before constructing a new
 * SetMessageExpiration through newInstance().
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.SetMessageExpiration;

import javax.inject.Provider;

public final class SetMessageExpiration_Factory implements Provider<SetMessageExpiration> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private SetMessageExpiration_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SetMessageExpiration get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static SetMessageExpiration_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new SetMessageExpiration_Factory(chatRepositoryProvider);
  }

  /**
   * Static, so code that already holds a ChatRepository can build the use case without any
   * provider.
   */
  public static SetMessageExpiration newInstance(ChatRepository chatRepository) {
    return new SetMessageExpiration(chatRepository);
  }
}
