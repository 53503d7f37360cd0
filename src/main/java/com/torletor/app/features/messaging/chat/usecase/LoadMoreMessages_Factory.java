/*
 * Supplies LoadMoreMessages over a ChatRepository: create keeps the repository provider, each get
 * call resolves it and constructs a new use case through newInstance, and newInstance alone builds
 * one from a repository the caller supplies.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.LoadMoreMessages;
import dagger.internal.Provider;

public final class LoadMoreMessages_Factory implements Provider<LoadMoreMessages> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private LoadMoreMessages_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LoadMoreMessages get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static LoadMoreMessages_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new LoadMoreMessages_Factory(chatRepositoryProvider);
  }

  public static LoadMoreMessages newInstance(ChatRepository chatRepository) {
    return new LoadMoreMessages(chatRepository);
  }
}
