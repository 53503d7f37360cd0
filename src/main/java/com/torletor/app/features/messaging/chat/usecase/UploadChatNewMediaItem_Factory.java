/*
 * Supplies UploadChatNewMediaItem objects; create() keeps a ChatRepository provider, and each
 * get() takes a repository from it and passes it to newInstance() to build a new
 * UploadChatNewMediaItem.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;

import app.chat.usecase.UploadChatNewMediaItem;

import javax.inject.Provider;

public final class UploadChatNewMediaItem_Factory implements Provider<UploadChatNewMediaItem> {
  /**
   * Held unchanged for the factory's lifetime and queried once per get() call.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private UploadChatNewMediaItem_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UploadChatNewMediaItem get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static UploadChatNewMediaItem_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UploadChatNewMediaItem_Factory(chatRepositoryProvider);
  }

  public static UploadChatNewMediaItem newInstance(ChatRepository chatRepository) {
    return new UploadChatNewMediaItem(chatRepository);
  }
}
