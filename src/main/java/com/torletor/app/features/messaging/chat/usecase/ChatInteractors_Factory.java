/*
 * Bundles twelve chat use cases into one ChatInteractors object: loading a chat with its messages,
 * validating and sending, toggling a block, toggling reactions, compressing and uploading media,
 * accepting and leaving chats, deleting messages, loading more messages, marking messages read and
 * refreshing from the server. create stores one provider per use case, and each get call resolves
 * all twelve and passes them by position through newInstance to the constructor. Because each use
 * case comes from its own provider, how each one is built is decided by that provider's binding,
 * not here.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.usecase.AcceptChat;
import app.chat.usecase.ChatInteractors;
import app.chat.usecase.CompressMultipleMediaItems;
import app.chat.usecase.DeleteChatMessage;
import app.chat.usecase.GetChatWithMessages;
import app.chat.usecase.LeaveChat;
import app.chat.usecase.LoadMoreMessages;
import app.chat.usecase.MarkMessagesAsRead;
import app.chat.usecase.ToggleMessageReaction;
import app.chat.usecase.UpdateChatAndMessagesFromServer;
import app.chat.usecase.UploadChatNewMediaItem;
import app.chat.usecase.ValidateAndSendMessage;
import app.usecase.accounts2.ToggleBlockAccount;
import dagger.internal.Provider;

public final class ChatInteractors_Factory implements Provider<ChatInteractors> {
  /**
   * The twelve provider fields are written once in the constructor and only read in get.
   */
  private final Provider<GetChatWithMessages> getChatWithMessagesProvider;

  private final Provider<ValidateAndSendMessage> validateAndSendMessageProvider;

  private final Provider<ToggleBlockAccount> toggleBlockAccountProvider;

  private final Provider<ToggleMessageReaction> toggleMessageReactionProvider;

  private final Provider<CompressMultipleMediaItems> compressMultipleMediaItemsProvider;

  private final Provider<UploadChatNewMediaItem> uploadChatNewMediaItemProvider;

  private final Provider<AcceptChat> acceptChatProvider;

  private final Provider<LeaveChat> leaveChatProvider;

  private final Provider<DeleteChatMessage> deleteChatMessageProvider;

  private final Provider<LoadMoreMessages> loadMoreMessagesProvider;

  private final Provider<MarkMessagesAsRead> markMessagesAsReadProvider;

  private final Provider<UpdateChatAndMessagesFromServer> updateChatAndMessagesFromServerProvider;

  /**
   * All twelve provider types differ, so a misplaced argument here or in create fails to compile
   * rather than wiring the wrong use case.
   */
  private ChatInteractors_Factory(Provider<GetChatWithMessages> getChatWithMessagesProvider,
      Provider<ValidateAndSendMessage> validateAndSendMessageProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleMessageReaction> toggleMessageReactionProvider,
      Provider<CompressMultipleMediaItems> compressMultipleMediaItemsProvider,
      Provider<UploadChatNewMediaItem> uploadChatNewMediaItemProvider,
      Provider<AcceptChat> acceptChatProvider, Provider<LeaveChat> leaveChatProvider,
      Provider<DeleteChatMessage> deleteChatMessageProvider,
      Provider<LoadMoreMessages> loadMoreMessagesProvider,
      Provider<MarkMessagesAsRead> markMessagesAsReadProvider,
      Provider<UpdateChatAndMessagesFromServer> updateChatAndMessagesFromServerProvider) {
    this.getChatWithMessagesProvider = getChatWithMessagesProvider;
    this.validateAndSendMessageProvider = validateAndSendMessageProvider;
    this.toggleBlockAccountProvider = toggleBlockAccountProvider;
    this.toggleMessageReactionProvider = toggleMessageReactionProvider;
    this.compressMultipleMediaItemsProvider = compressMultipleMediaItemsProvider;
    this.uploadChatNewMediaItemProvider = uploadChatNewMediaItemProvider;
    this.acceptChatProvider = acceptChatProvider;
    this.leaveChatProvider = leaveChatProvider;
    this.deleteChatMessageProvider = deleteChatMessageProvider;
    this.loadMoreMessagesProvider = loadMoreMessagesProvider;
    this.markMessagesAsReadProvider = markMessagesAsReadProvider;
    this.updateChatAndMessagesFromServerProvider = updateChatAndMessagesFromServerProvider;
  }

  @Override
  public ChatInteractors get() {
    // Every call builds a new ChatInteractors and asks all twelve providers again; the calls run
    // left to right in the constructor's parameter order, so a failing provider halts the build
    // before later use cases are resolved.
    return newInstance(getChatWithMessagesProvider.get(), validateAndSendMessageProvider.get(), toggleBlockAccountProvider.get(), toggleMessageReactionProvider.get(), compressMultipleMediaItemsProvider.get(), uploadChatNewMediaItemProvider.get(), acceptChatProvider.get(), leaveChatProvider.get(), deleteChatMessageProvider.get(), loadMoreMessagesProvider.get(), markMessagesAsReadProvider.get(), updateChatAndMessagesFromServerProvider.get());
  }

  /**
   * Only stores the providers; none is called until get.
   */
  public static ChatInteractors_Factory create(
      Provider<GetChatWithMessages> getChatWithMessagesProvider,
      Provider<ValidateAndSendMessage> validateAndSendMessageProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleMessageReaction> toggleMessageReactionProvider,
      Provider<CompressMultipleMediaItems> compressMultipleMediaItemsProvider,
      Provider<UploadChatNewMediaItem> uploadChatNewMediaItemProvider,
      Provider<AcceptChat> acceptChatProvider, Provider<LeaveChat> leaveChatProvider,
      Provider<DeleteChatMessage> deleteChatMessageProvider,
      Provider<LoadMoreMessages> loadMoreMessagesProvider,
      Provider<MarkMessagesAsRead> markMessagesAsReadProvider,
      Provider<UpdateChatAndMessagesFromServer> updateChatAndMessagesFromServerProvider) {
    return new ChatInteractors_Factory(getChatWithMessagesProvider, validateAndSendMessageProvider, toggleBlockAccountProvider, toggleMessageReactionProvider, compressMultipleMediaItemsProvider, uploadChatNewMediaItemProvider, acceptChatProvider, leaveChatProvider, deleteChatMessageProvider, loadMoreMessagesProvider, markMessagesAsReadProvider, updateChatAndMessagesFromServerProvider);
  }

  /**
   * Lets a caller that already holds all twelve use cases build the bundle without going through
   * providers; arguments follow the ChatInteractors constructor order.
   */
  public static ChatInteractors newInstance(GetChatWithMessages getChatWithMessages,
      ValidateAndSendMessage validateAndSendMessage, ToggleBlockAccount toggleBlockAccount,
      ToggleMessageReaction toggleMessageReaction,
      CompressMultipleMediaItems compressMultipleMediaItems,
      UploadChatNewMediaItem uploadChatNewMediaItem, AcceptChat acceptChat, LeaveChat leaveChat,
      DeleteChatMessage deleteChatMessage, LoadMoreMessages loadMoreMessages,
      MarkMessagesAsRead markMessagesAsRead,
      UpdateChatAndMessagesFromServer updateChatAndMessagesFromServer) {
    return new ChatInteractors(getChatWithMessages, validateAndSendMessage, toggleBlockAccount, toggleMessageReaction, compressMultipleMediaItems, uploadChatNewMediaItem, acceptChat, leaveChat, deleteChatMessage, loadMoreMessages, markMessagesAsRead, updateChatAndMessagesFromServer);
  }
}
