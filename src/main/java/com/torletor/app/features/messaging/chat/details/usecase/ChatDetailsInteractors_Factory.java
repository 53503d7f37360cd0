/*
 * Assembles a ChatDetailsInteractors from five use cases: loading a chat with its messages,
 * toggling an account block, toggling chat silencing, setting message expiration and leaving the
 * chat. create wraps the five providers in a factory, get draws one value from each and passes
 * them to newInstance, which calls the constructor with no added logic. The factory implements
 * javax.inject.Provider and holds only the five final provider references.
 */
package com.torletor.app.features.messaging.chat.details.usecase;

import chat.details.ChatDetailsInteractors;

import app.chat.usecase.GetChatWithMessages;
import app.chat.usecase.LeaveChat;
import app.chat.usecase.SetMessageExpiration;
import app.chat.usecase.ToggleSilenceChat;

import app.usecase.accounts2.ToggleBlockAccount;

import javax.inject.Provider;

public final class ChatDetailsInteractors_Factory implements Provider<ChatDetailsInteractors> {
  private final Provider<GetChatWithMessages> getChatWithMessagesProvider;

  private final Provider<ToggleBlockAccount> toggleBlockAccountProvider;

  private final Provider<ToggleSilenceChat> toggleSilenceChatProvider;

  private final Provider<SetMessageExpiration> setMessageExpirationProvider;

  private final Provider<LeaveChat> leaveChatProvider;

  /**
   * Private; create is the sole entry point, and the references are kept unchecked, so a null
   * provider fails only inside get.
   */
  private ChatDetailsInteractors_Factory(Provider<GetChatWithMessages> getChatWithMessagesProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleSilenceChat> toggleSilenceChatProvider,
      Provider<SetMessageExpiration> setMessageExpirationProvider,
      Provider<LeaveChat> leaveChatProvider) {
    this.getChatWithMessagesProvider = getChatWithMessagesProvider;
    this.toggleBlockAccountProvider = toggleBlockAccountProvider;
    this.toggleSilenceChatProvider = toggleSilenceChatProvider;
    this.setMessageExpirationProvider = setMessageExpirationProvider;
    this.leaveChatProvider = leaveChatProvider;
  }

  @Override
  public ChatDetailsInteractors get() {
    // Every call fetches all five use cases anew from their providers in constructor order;
    // sharing of instances across calls is decided by the providers' scoping.
    return newInstance(getChatWithMessagesProvider.get(), toggleBlockAccountProvider.get(), toggleSilenceChatProvider.get(), setMessageExpirationProvider.get(), leaveChatProvider.get());
  }

  public static ChatDetailsInteractors_Factory create(
      Provider<GetChatWithMessages> getChatWithMessagesProvider,
      Provider<ToggleBlockAccount> toggleBlockAccountProvider,
      Provider<ToggleSilenceChat> toggleSilenceChatProvider,
      Provider<SetMessageExpiration> setMessageExpirationProvider,
      Provider<LeaveChat> leaveChatProvider) {
    return new ChatDetailsInteractors_Factory(getChatWithMessagesProvider, toggleBlockAccountProvider, toggleSilenceChatProvider, setMessageExpirationProvider, leaveChatProvider);
  }

  public static ChatDetailsInteractors newInstance(GetChatWithMessages getChatWithMessages,
      ToggleBlockAccount toggleBlockAccount, ToggleSilenceChat toggleSilenceChat,
      SetMessageExpiration setMessageExpiration, LeaveChat leaveChat) {
    // Usable directly when the use cases are already built, skipping the providers entirely.
    return new ChatDetailsInteractors(getChatWithMessages, toggleBlockAccount, toggleSilenceChat, setMessageExpiration, leaveChat);
  }
}
