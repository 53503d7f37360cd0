package com.torletor.features.predictions.cdna.usecase;

import cdnausecases.RefreshUserCredentials;

import oe.d_2;

import app.valvolin.SessionRepository;

public final class RefreshUserCredentials_Factory implements d_2 {
  private final d_2 sessionRepositoryProvider;

  private RefreshUserCredentials_Factory(d_2 sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RefreshUserCredentials get() {
    // Each call builds a new RefreshUserCredentials. A provider yielding anything but
    // SessionRepository throws ClassCastException here.
    return newInstance((SessionRepository) sessionRepositoryProvider.get());
  }

  public static RefreshUserCredentials_Factory create(
      d_2 sessionRepositoryProvider) {
    return new RefreshUserCredentials_Factory(sessionRepositoryProvider);
  }

  public static RefreshUserCredentials newInstance(SessionRepository sessionRepository) {
    return new RefreshUserCredentials(sessionRepository);
  }
}
