/*
 * Supplies SearchAccounts objects: create stores a Provider of ChatApi, and each get() asks it for
 * a ChatApi and passes that through newInstance into a new SearchAccounts.
 */
package com.torletor.app.features.messaging.inbox.usecase;

import app.inbox.interactors.SearchAccounts;

import javax.inject.Provider;

import app.chat.ChatApi;

public final class SearchAccounts_Factory implements Provider<SearchAccounts> {
  private final Provider<ChatApi> messagesApiServiceProvider;

  private SearchAccounts_Factory(Provider<ChatApi> messagesApiServiceProvider) {
    this.messagesApiServiceProvider = messagesApiServiceProvider;
  }

  @Override
  public SearchAccounts get() {
    // One provider read per call, and newInstance uses new each time, so two calls never return
    // the same SearchAccounts.
    return newInstance(messagesApiServiceProvider.get());
  }

  public static SearchAccounts_Factory create(Provider<ChatApi> messagesApiServiceProvider) {
    return new SearchAccounts_Factory(messagesApiServiceProvider);
  }

  public static SearchAccounts newInstance(ChatApi messagesApiService) {
    return new SearchAccounts(messagesApiService);
  }
}
