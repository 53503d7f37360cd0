/*
 * Supplies PushNotificationRepository objects. create returns the shared factory kept in
 * PushNotificationRepositoryHolder, while get builds a new repository on every call, so two
 * requests never share one.
 */
package com.torletor.core.common.push;

import providers.Provider;

import pushrepository.PushNotificationRepository;
import pushrepository.PushNotificationRepositoryHolder;

public final class PushNotificationRepository_Factory implements Provider {

  public static PushNotificationRepository_Factory create() {
    return PushNotificationRepositoryHolder.INSTANCE;
  }

  public static PushNotificationRepository newInstance() {
    return new PushNotificationRepository();
  }

  @Override
  public PushNotificationRepository get() {
    return newInstance();
  }
}
