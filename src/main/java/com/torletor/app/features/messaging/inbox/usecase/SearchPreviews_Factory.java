/*
 * Supplies SearchPreviews objects: create stores a Provider of ChatApi, and each get() asks it for
 * a ChatApi and passes that through newInstance into a new SearchPreviews.
 */
package com.torletor.app.features.messaging.inbox.usecase;

import javax.inject.Provider;

import app.chat.ChatApi;

import app.inbox.interactors.SearchPreviews;

public final class SearchPreviews_Factory implements Provider<SearchPreviews> {
  private final Provider<ChatApi> messagesApiServiceProvider;

  private SearchPreviews_Factory(Provider<ChatApi> messagesApiServiceProvider) {
    this.messagesApiServiceProvider = messagesApiServiceProvider;
  }

  @Override
  public SearchPreviews get() {
    // One provider read per call, and newInstance uses new each time, so two calls never return
    // the same SearchPreviews.
    return newInstance(messagesApiServiceProvider.get());
  }

  public static SearchPreviews_Factory create(Provider<ChatApi> messagesApiServiceProvider) {
    return new SearchPreviews_Factory(messagesApiServiceProvider);
  }

  public static SearchPreviews newInstance(ChatApi messagesApiService) {
    return new SearchPreviews(messagesApiService);
  }
}
