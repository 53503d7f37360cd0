/*
 * Supplies MessagesApiServiceImpl objects, each wrapping a MessagesApi: every get pulls one from
 * the stored provider and passes it to newInstance, building a new service each time.
 */
package com.torletor.app.data.api.service.messages;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.chat.MessagesApiServiceImpl;

public final class MessagesApiServiceImpl_Factory implements Factory<MessagesApiServiceImpl> {
  private final Provider<MessagesApi> messagesApiProvider;

  private MessagesApiServiceImpl_Factory(Provider<MessagesApi> messagesApiProvider) {
    this.messagesApiProvider = messagesApiProvider;
  }

  @Override
  public MessagesApiServiceImpl get() {
    return newInstance(messagesApiProvider.get());
  }

  public static MessagesApiServiceImpl_Factory create(
      Provider<MessagesApi> messagesApiProvider) {
    return new MessagesApiServiceImpl_Factory(messagesApiProvider);
  }

  /**
   * For callers that already hold a MessagesApi and need no provider.
   */
  public static MessagesApiServiceImpl newInstance(MessagesApi messagesApi) {
    return new MessagesApiServiceImpl(messagesApi);
  }
}
