/*
 * Builds MediaViewerRepository objects for Dagger from an AccountApi Provider and a ChatApi
 * Provider. create() stores both, and get() resolves them before calling newInstance(), which runs
 * the repository constructor.
 */
package com.torletor.app.data.repository;

import app.status.AccountApi;

import app.data.repository.MediaViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.chat.ChatApi;

public final class MediaViewerRepository_Factory implements Factory<MediaViewerRepository> {
  /**
   * The AccountApi Provider is resolved first in get(), so if it throws, the ChatApi Provider is
   * never called.
   */
  private final Provider<AccountApi> statusRepositoryProvider;

  private final Provider<ChatApi> messagesApiServiceProvider;

  private MediaViewerRepository_Factory(Provider<AccountApi> statusRepositoryProvider,
      Provider<ChatApi> messagesApiServiceProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.messagesApiServiceProvider = messagesApiServiceProvider;
  }

  /**
   * Resolves the AccountApi and ChatApi Provider values on every call and returns a new
   * MediaViewerRepository. This factory keeps no instance between calls.
   */
  @Override
  public MediaViewerRepository get() {
    return newInstance(statusRepositoryProvider.get(), messagesApiServiceProvider.get());
  }

  public static MediaViewerRepository_Factory create(
      Provider<AccountApi> statusRepositoryProvider,
      Provider<ChatApi> messagesApiServiceProvider) {
    return new MediaViewerRepository_Factory(statusRepositoryProvider, messagesApiServiceProvider);
  }

  /**
   * A static path that takes already-resolved values. The two parameter types differ, so swapping
   * them fails to compile.
   */
  public static MediaViewerRepository newInstance(AccountApi statusRepository,
      ChatApi messagesApiService) {
    return new MediaViewerRepository(statusRepository, messagesApiService);
  }
}
