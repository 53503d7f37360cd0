/*
 * Supplies ChatMessageViewReactionsBottomSheetInteractors, a type resolved from this same package
 * since it is not imported, built around a single GetMessageWithDeliveryInfo use case that the
 * factory pulls from its stored Provider on every get().
 */
package com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase;


import app.chat.usecase.GetMessageWithDeliveryInfo;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatMessageViewReactionsBottomSheetInteractors_Factory implements Factory<ChatMessageViewReactionsBottomSheetInteractors> {
  private final Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider;

  private ChatMessageViewReactionsBottomSheetInteractors_Factory(
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider) {
    this.getMessageWithDeliveryInfoProvider = getMessageWithDeliveryInfoProvider;
  }

  @Override
  public ChatMessageViewReactionsBottomSheetInteractors get() {
    // Each call constructs a new interactors object around whatever use case the provider returns.
    return newInstance(getMessageWithDeliveryInfoProvider.get());
  }

  public static ChatMessageViewReactionsBottomSheetInteractors_Factory create(
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider) {
    return new ChatMessageViewReactionsBottomSheetInteractors_Factory(getMessageWithDeliveryInfoProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case.
   */
  public static ChatMessageViewReactionsBottomSheetInteractors newInstance(
      GetMessageWithDeliveryInfo getMessageWithDeliveryInfo) {
    return new ChatMessageViewReactionsBottomSheetInteractors(getMessageWithDeliveryInfo);
  }
}
