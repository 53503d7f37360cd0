package com.torletor.app.common.push;

import di.Provider;

import push.PushNotificationRepository;

public final class PushNotificationRepository_Factory implements Provider<PushNotificationRepository> {
  @Override
  public PushNotificationRepository get() {
    return newInstance();
  }

  public static PushNotificationRepository_Factory create() {
    // Every caller gets the same factory, which has no fields to differ. get() still returns a new
    // repository each time.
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
