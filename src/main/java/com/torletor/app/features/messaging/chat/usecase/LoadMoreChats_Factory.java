/*
 * Supplies LoadMoreChats, a use case that takes only a ChatRepository. create stores the
 * repository's provider, get resolves it on each call and builds a new use case, and newInstance
 * constructs one from a repository passed in.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.LoadMoreChats;
import dagger.internal.Provider;

public final class LoadMoreChats_Factory implements Provider<LoadMoreChats> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private LoadMoreChats_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LoadMoreChats get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static LoadMoreChats_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new LoadMoreChats_Factory(chatRepositoryProvider);
  }

  public static LoadMoreChats newInstance(ChatRepository chatRepository) {
    return new LoadMoreChats(chatRepository);
  }
}
