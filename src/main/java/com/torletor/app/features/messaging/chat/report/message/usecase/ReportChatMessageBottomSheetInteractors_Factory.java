/*
 * Builds ReportChatMessageBottomSheetInteractors from three providers: a chat lookup, a
 * message-with-delivery-info lookup and an account blocker. create stores the providers, and each
 * call to get asks every provider for a value and passes the three to newInstance, which calls the
 * constructor in the same argument order.
 */
package com.torletor.app.features.messaging.chat.report.message.usecase;

import app.chat.usecase.GetChat;
import app.chat.usecase.GetMessageWithDeliveryInfo;
import app.usecase.accounts2.BlockAccount;
import dagger.internal.Provider;
import report.ReportChatMessageBottomSheetInteractors;

public final class ReportChatMessageBottomSheetInteractors_Factory implements Provider<ReportChatMessageBottomSheetInteractors> {
  private final Provider<GetChat> getChatProvider;

  private final Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider;

  private final Provider<BlockAccount> blockAccountProvider;

  private ReportChatMessageBottomSheetInteractors_Factory(Provider<GetChat> getChatProvider,
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider,
      Provider<BlockAccount> blockAccountProvider) {
    this.getChatProvider = getChatProvider;
    this.getMessageWithDeliveryInfoProvider = getMessageWithDeliveryInfoProvider;
    this.blockAccountProvider = blockAccountProvider;
  }

  @Override
  public ReportChatMessageBottomSheetInteractors get() {
    // Each call yields a new interactors object; whether the three dependencies are shared between
    // calls is decided by the providers passed to create, not by this class.
    return newInstance(getChatProvider.get(), getMessageWithDeliveryInfoProvider.get(), blockAccountProvider.get());
  }

  public static ReportChatMessageBottomSheetInteractors_Factory create(
      Provider<GetChat> getChatProvider,
      Provider<GetMessageWithDeliveryInfo> getMessageWithDeliveryInfoProvider,
      Provider<BlockAccount> blockAccountProvider) {
    return new ReportChatMessageBottomSheetInteractors_Factory(getChatProvider, getMessageWithDeliveryInfoProvider, blockAccountProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the three use cases can build the
   * interactors directly.
   */
  public static ReportChatMessageBottomSheetInteractors newInstance(GetChat getChat,
      GetMessageWithDeliveryInfo getMessageWithDeliveryInfo, BlockAccount blockAccount) {
    return new ReportChatMessageBottomSheetInteractors(getChat, getMessageWithDeliveryInfo, blockAccount);
  }
}
