package com.torletor.app.data.repository;

import app.status.AccountApi;

import app.data.repository.MediaViewerRepository;

import oe.d_2;

import app.chat.ChatApi;

public final class MediaViewerRepository_Factory implements d_2<MediaViewerRepository> {
  private final d_2<AccountApi> statusRepositoryProvider;

  private final d_2<ChatApi> messagesApiServiceProvider;

  private MediaViewerRepository_Factory(d_2<AccountApi> statusRepositoryProvider,
      d_2<ChatApi> messagesApiServiceProvider) {
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.messagesApiServiceProvider = messagesApiServiceProvider;
  }

  /**
   * Resolves the AccountApi and ChatApi d_2 values on every call and returns a new
   * MediaViewerRepository. This factory keeps no instance between calls.
   */
  @Override
  public MediaViewerRepository get() {
    return newInstance(statusRepositoryProvider.get(), messagesApiServiceProvider.get());
  }

  public static MediaViewerRepository_Factory create(
      d_2<AccountApi> statusRepositoryProvider,
      d_2<ChatApi> messagesApiServiceProvider) {
    return new MediaViewerRepository_Factory(statusRepositoryProvider, messagesApiServiceProvider);
  }

  public static MediaViewerRepository newInstance(AccountApi statusRepository,
      ChatApi messagesApiService) {
    return new MediaViewerRepository(statusRepository, messagesApiService);
  }
}
