/*
 * Produces UpdateCredentials objects backed by a BookmarksRepository. create keeps the repository
 * provider without resolving it. Each get call resolves it and passes the repository to
 * newInstance, so every UpdateCredentials built receives whatever instance the provider returns at
 * that moment.
 */
package com.torletor.app.features.profile.usecase;

import Ga.UpdateCredentials;

import g8.BookmarksRepository;

import tc.Provider;

public final class UpdateCredentials_Factory implements Provider {
  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  @Override
  public UpdateCredentials get() {
    return newInstance(bookmarksRepositoryProvider.get());
  }

  private UpdateCredentials_Factory(
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  public static UpdateCredentials_Factory create(
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    return new UpdateCredentials_Factory(bookmarksRepositoryProvider);
  }

  public static UpdateCredentials newInstance(BookmarksRepository bookmarksRepository) {
    return new UpdateCredentials(bookmarksRepository);
  }
}
