/*
 * Produces GetMessageWithDeliveryInfo, a use case built on a ChatRepository. create only stores
 * the repository's provider; each get call resolves it and constructs a new use case via
 * newInstance, which callers holding a repository can call directly.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.GetMessageWithDeliveryInfo;
import dagger.internal.Provider;

public final class GetMessageWithDeliveryInfo_Factory implements Provider<GetMessageWithDeliveryInfo> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private GetMessageWithDeliveryInfo_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetMessageWithDeliveryInfo get() {
    return newInstance(chatRepositoryProvider.get());
  }

  public static GetMessageWithDeliveryInfo_Factory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetMessageWithDeliveryInfo_Factory(chatRepositoryProvider);
  }

  public static GetMessageWithDeliveryInfo newInstance(ChatRepository chatRepository) {
    return new GetMessageWithDeliveryInfo(chatRepository);
  }
}
