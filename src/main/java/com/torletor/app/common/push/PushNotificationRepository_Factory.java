/*
 * Supplies PushNotificationRepository objects that have no dependencies; create() hands back the
 * one shared factory from InstanceHolder, while get() and newInstance() build a new repository on
 * every call.
 */
package com.torletor.app.common.push;

import dagger.internal.Factory;


public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  @Override
  public PushNotificationRepository get() {
    return newInstance();
  }

  public static PushNotificationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushNotificationRepository newInstance() {
    return new PushNotificationRepository();
  }

  // Holds the shared factory instance, created on first access.
  public abstract static class InstanceHolder {
    static final PushNotificationRepository_Factory INSTANCE = new PushNotificationRepository_Factory();
  }
}
