/*
 * Builds an InboxInteractors from eight use-case objects, each taken from its own injected
 * Provider. create wraps the eight providers in a factory, and its get() pulls one value from
 * every provider and passes them to newInstance, which runs the InboxInteractors constructor. The
 * providers are stored once and never replaced. Every get() call therefore reads the same
 * providers but builds a new InboxInteractors.
 */
package com.torletor.app.features.messaging.inbox.usecase;

import app.chat.usecase.GetAllChats;
import app.chat.usecase.LeaveChat;
import app.chat.usecase.LoadMoreChats;
import app.chat.usecase.ToggleSilenceChat;
import app.chat.usecase.UpdateAllChatsFromServer;

import app.inbox.interactors.InboxInteractors;
import app.inbox.interactors.SearchAccounts;
import app.inbox.interactors.SearchMessages;
import app.inbox.interactors.SearchPreviews;

import javax.inject.Provider;

public final class InboxInteractors_Factory implements Provider<InboxInteractors> {
  /**
   * The eight provider fields follow the order of the constructor arguments that newInstance
   * passes. A new dependency has to be added at the same position in the fields, the constructor,
   * create, get and newInstance.
   */
  private final Provider<GetAllChats> getAllChatsProvider;

  private final Provider<UpdateAllChatsFromServer> updateAllChatsFromServerProvider;

  private final Provider<SearchPreviews> searchPreviewsProvider;

  private final Provider<SearchAccounts> searchAccountsProvider;

  private final Provider<SearchMessages> searchMessagesProvider;

  private final Provider<ToggleSilenceChat> toggleSilenceChatProvider;

  private final Provider<LeaveChat> leaveChatProvider;

  private final Provider<LoadMoreChats> loadMoreChatsProvider;

  /**
   * Private, so instances come only through create; the providers are stored as given, with no
   * null check here.
   */
  private InboxInteractors_Factory(Provider<GetAllChats> getAllChatsProvider,
      Provider<UpdateAllChatsFromServer> updateAllChatsFromServerProvider,
      Provider<SearchPreviews> searchPreviewsProvider,
      Provider<SearchAccounts> searchAccountsProvider,
      Provider<SearchMessages> searchMessagesProvider,
      Provider<ToggleSilenceChat> toggleSilenceChatProvider, Provider<LeaveChat> leaveChatProvider,
      Provider<LoadMoreChats> loadMoreChatsProvider) {
    this.getAllChatsProvider = getAllChatsProvider;
    this.updateAllChatsFromServerProvider = updateAllChatsFromServerProvider;
    this.searchPreviewsProvider = searchPreviewsProvider;
    this.searchAccountsProvider = searchAccountsProvider;
    this.searchMessagesProvider = searchMessagesProvider;
    this.toggleSilenceChatProvider = toggleSilenceChatProvider;
    this.leaveChatProvider = leaveChatProvider;
    this.loadMoreChatsProvider = loadMoreChatsProvider;
  }

  @Override
  public InboxInteractors get() {
    // Calls each provider's get() exactly once, left to right in argument order. A provider that
    // throws stops the build before any later provider is read.
    return newInstance(getAllChatsProvider.get(), updateAllChatsFromServerProvider.get(), searchPreviewsProvider.get(), searchAccountsProvider.get(), searchMessagesProvider.get(), toggleSilenceChatProvider.get(), leaveChatProvider.get(), loadMoreChatsProvider.get());
  }

  /**
   * Static entry point for obtaining the factory; it only forwards the providers to the private
   * constructor and calls none of them, so no dependency is built until get() runs.
   */
  public static InboxInteractors_Factory create(Provider<GetAllChats> getAllChatsProvider,
      Provider<UpdateAllChatsFromServer> updateAllChatsFromServerProvider,
      Provider<SearchPreviews> searchPreviewsProvider,
      Provider<SearchAccounts> searchAccountsProvider,
      Provider<SearchMessages> searchMessagesProvider,
      Provider<ToggleSilenceChat> toggleSilenceChatProvider, Provider<LeaveChat> leaveChatProvider,
      Provider<LoadMoreChats> loadMoreChatsProvider) {
    return new InboxInteractors_Factory(getAllChatsProvider, updateAllChatsFromServerProvider, searchPreviewsProvider, searchAccountsProvider, searchMessagesProvider, toggleSilenceChatProvider, leaveChatProvider, loadMoreChatsProvider);
  }

  /**
   * Takes ready objects instead of providers, so callers can build InboxInteractors directly;
   * get() also goes through here, so the constructor call lives in one place.
   */
  public static InboxInteractors newInstance(GetAllChats getAllChats,
      UpdateAllChatsFromServer updateAllChatsFromServer, SearchPreviews searchPreviews,
      SearchAccounts searchAccounts, SearchMessages searchMessages,
      ToggleSilenceChat toggleSilenceChat, LeaveChat leaveChat, LoadMoreChats loadMoreChats) {
    return new InboxInteractors(getAllChats, updateAllChatsFromServer, searchPreviews, searchAccounts, searchMessages, toggleSilenceChat, leaveChat, loadMoreChats);
  }
}
