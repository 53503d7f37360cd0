/*
 * Supplies MessageSorter objects, which need no dependencies; create() always returns one shared
 * factory, while each get() constructs a new MessageSorter.
 */
package com.torletor.app.features.messaging.chat.usecase;

import app.chat.usecase.MessageSorter;

import javax.inject.Provider;

public final class SortAndGroupChats_Factory implements Provider<MessageSorter> {
  @Override
  public MessageSorter get() {
    return newInstance();
  }

  public static SortAndGroupChats_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageSorter newInstance() {
    return new MessageSorter();
  }

  /**
   * The JVM initializes this holder once, on first access.
   */
  public abstract static class InstanceHolder {
    static final SortAndGroupChats_Factory INSTANCE = new SortAndGroupChats_Factory();
  }
}
