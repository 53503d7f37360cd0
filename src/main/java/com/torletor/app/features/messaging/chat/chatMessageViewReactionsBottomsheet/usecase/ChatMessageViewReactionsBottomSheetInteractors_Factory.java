package com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase;

import reactions.ChatMessageViewReactionsBottomSheetInteractors;

import app.chat.usecase.GetMessageWithDeliveryInfo;

import di.InstanceSource;

/**
 * Supplies ChatMessageViewReactionsBottomSheetInteractors, whose only dependency is
 * GetMessageWithDeliveryInfo.
 */
public final class ChatMessageViewReactionsBottomSheetInteractors_Factory implements InstanceSource<ChatMessageViewReactionsBottomSheetInteractors> {
  private final InstanceSource<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider;

  private ChatMessageViewReactionsBottomSheetInteractors_Factory(
      InstanceSource<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider) {
    this.getMessageWithDeliveryInfoProvider = getMessageWithDeliveryInfoProvider;
  }

  @Override
  public ChatMessageViewReactionsBottomSheetInteractors get() {
    // Every call creates a new interactors object and asks the use case source again.
    return newInstance(getMessageWithDeliveryInfoProvider.get());
  }

  public static ChatMessageViewReactionsBottomSheetInteractors_Factory create(
      InstanceSource<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider) {
    return new ChatMessageViewReactionsBottomSheetInteractors_Factory(getMessageWithDeliveryInfoProvider);
  }

  public static ChatMessageViewReactionsBottomSheetInteractors newInstance(
      GetMessageWithDeliveryInfo getMessageWithDeliveryInfo) {
    return new ChatMessageViewReactionsBottomSheetInteractors(getMessageWithDeliveryInfo);
  }
}
