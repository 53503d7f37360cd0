/*
 * Builds a ChatMessageBottomSheetInteractors from five use cases: chat lookup, message lookup with
 * delivery info, validate-and-send, reaction toggling and message deletion. create stores one
 * javax.inject Provider per use case, get asks each provider for a value and passes the five
 * results to newInstance, and newInstance calls the constructor directly. The provider references
 * are final and set once, so the only state shared between get calls is whatever the providers
 * themselves keep.
 */
package com.torletor.app.features.messaging.chat.chatmessagebottomsheet.usecase;

import app.chat.interactors.ChatMessageBottomSheetInteractors;

import app.chat.usecase.DeleteChatMessage;
import app.chat.usecase.GetChat;
import app.chat.usecase.GetMessageWithDeliveryInfo;
import app.chat.usecase.ToggleMessageReaction;
import app.chat.usecase.ValidateAndSendMessage;

import javax.inject.Provider;

public final class ChatMessageBottomSheetInteractors_Factory implements Provider<ChatMessageBottomSheetInteractors> {
  private final Provider<GetChat> getChatProvider;

  private final Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider;

  private final Provider<ValidateAndSendMessage> validateAndSendMessageProvider;

  private final Provider<ToggleMessageReaction> toggleMessageReactionProvider;

  private final Provider<DeleteChatMessage> deleteChatMessageProvider;

  /**
   * Private, so create is the only way to obtain a factory; the constructor only stores the
   * references and performs no checks.
   */
  private ChatMessageBottomSheetInteractors_Factory(Provider<GetChat> getChatProvider,
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider,
      Provider<ValidateAndSendMessage> validateAndSendMessageProvider,
      Provider<ToggleMessageReaction> toggleMessageReactionProvider,
      Provider<DeleteChatMessage> deleteChatMessageProvider) {
    this.getChatProvider = getChatProvider;
    this.getMessageWithDeliveryInfoProvider = getMessageWithDeliveryInfoProvider;
    this.validateAndSendMessageProvider = validateAndSendMessageProvider;
    this.toggleMessageReactionProvider = toggleMessageReactionProvider;
    this.deleteChatMessageProvider = deleteChatMessageProvider;
  }

  @Override
  public ChatMessageBottomSheetInteractors get() {
    // Each call resolves all five providers again, in constructor order, so whether two results
    // share a use-case instance depends on how those providers are scoped.
    return newInstance(getChatProvider.get(), getMessageWithDeliveryInfoProvider.get(), validateAndSendMessageProvider.get(), toggleMessageReactionProvider.get(), deleteChatMessageProvider.get());
  }

  /**
   * A null provider is accepted here and only fails with a NullPointerException once get calls it.
   */
  public static ChatMessageBottomSheetInteractors_Factory create(
      Provider<GetChat> getChatProvider,
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider,
      Provider<ValidateAndSendMessage> validateAndSendMessageProvider,
      Provider<ToggleMessageReaction> toggleMessageReactionProvider,
      Provider<DeleteChatMessage> deleteChatMessageProvider) {
    return new ChatMessageBottomSheetInteractors_Factory(getChatProvider, getMessageWithDeliveryInfoProvider, validateAndSendMessageProvider, toggleMessageReactionProvider, deleteChatMessageProvider);
  }

  public static ChatMessageBottomSheetInteractors newInstance(GetChat getChat,
      GetMessageWithDeliveryInfo getMessageWithDeliveryInfo,
      ValidateAndSendMessage validateAndSendMessage,
      ToggleMessageReaction toggleMessageReaction, DeleteChatMessage deleteChatMessage) {
    return new ChatMessageBottomSheetInteractors(getChat, getMessageWithDeliveryInfo, validateAndSendMessage, toggleMessageReaction, deleteChatMessage);
  }
}
