/*
 * Supplies SearchMessages objects: create stores a Provider of ChatApi, and each get() asks it for
 * a ChatApi and passes that through newInstance into a new SearchMessages.
 */
package com.torletor.app.features.messaging.inbox.usecase;

import app.inbox.interactors.SearchMessages;

import javax.inject.Provider;

import app.chat.ChatApi;

public final class SearchMessages_Factory implements Provider<SearchMessages> {
  private final Provider<ChatApi> messagesApiServiceProvider;

  private SearchMessages_Factory(Provider<ChatApi> messagesApiServiceProvider) {
    this.messagesApiServiceProvider = messagesApiServiceProvider;
  }

  @Override
  public SearchMessages get() {
    // One provider read per call, and newInstance uses new each time, so two calls never return
    // the same SearchMessages.
    return newInstance(messagesApiServiceProvider.get());
  }

  public static SearchMessages_Factory create(Provider<ChatApi> messagesApiServiceProvider) {
    return new SearchMessages_Factory(messagesApiServiceProvider);
  }

  public static SearchMessages newInstance(ChatApi messagesApiService) {
    return new SearchMessages(messagesApiService);
  }
}
