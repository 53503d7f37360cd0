/*
 * Builds GetChatWithMessages from three parts: the chat repository, a lookup of relationships by
 * account id and a MessageSorter. create stores their providers, and each get call resolves all
 * three and constructs a new use case through newInstance.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.functions.ChatRepository;
import app.chat.usecase.GetChatWithMessages;
import app.chat.usecase.MessageSorter;
import app.usecase.accounts.GetRelationshipByAccountId;
import dagger.internal.Provider;

public final class GetChatWithMessages_Factory implements Provider<GetChatWithMessages> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<GetRelationshipByAccountId> getRelationshipByAccountIdProvider;

  /**
   * The MessageSorter provider is named sortAndGroupChatsProvider here, while newInstance calls
   * the same dependency messageSorter; both are the third constructor argument.
   */
  private final Provider<MessageSorter> sortAndGroupChatsProvider;

  private GetChatWithMessages_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetRelationshipByAccountId> getRelationshipByAccountIdProvider,
      Provider<MessageSorter> sortAndGroupChatsProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.getRelationshipByAccountIdProvider = getRelationshipByAccountIdProvider;
    this.sortAndGroupChatsProvider = sortAndGroupChatsProvider;
  }

  @Override
  public GetChatWithMessages get() {
    // Arguments are fetched left to right, so the repository is resolved before the relationship
    // lookup and the sorter.
    return newInstance(chatRepositoryProvider.get(), getRelationshipByAccountIdProvider.get(), sortAndGroupChatsProvider.get());
  }

  public static GetChatWithMessages_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<GetRelationshipByAccountId> getRelationshipByAccountIdProvider,
      Provider<MessageSorter> sortAndGroupChatsProvider) {
    return new GetChatWithMessages_Factory(chatRepositoryProvider, getRelationshipByAccountIdProvider, sortAndGroupChatsProvider);
  }

  public static GetChatWithMessages newInstance(ChatRepository chatRepository,
      GetRelationshipByAccountId getRelationshipByAccountId, MessageSorter messageSorter) {
    return new GetChatWithMessages(chatRepository, getRelationshipByAccountId, messageSorter);
  }
}
