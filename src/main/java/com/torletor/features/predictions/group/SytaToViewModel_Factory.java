/*
 * Builds SytaToViewModel from two sources typed as d_2, one for the SavedStateHandle and one for
 * the SytaToInteractors. create stores both sources. Each get() call reads both and passes them to
 * newInstance, which runs the constructor.
 */
package com.torletor.features.predictions.group;

import app.predictions4.SytaToInteractors;

import sytato.SytaToViewModel;

import androidx.lifecycle.SavedStateHandle;

import oe.d_2;

/**
 * Implements d_2 itself, so this factory can be passed wherever a d_2 is expected.
 */
public final class SytaToViewModel_Factory implements d_2 {
  private final d_2 savedStateHandleProvider;

  private final d_2 interactorsProvider;

  private SytaToViewModel_Factory(d_2 savedStateHandleProvider,
      d_2 interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SytaToViewModel get() {
    // Builds a new SytaToViewModel on every call. Both casts throw ClassCastException
    // here if a provider yields another type.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (SytaToInteractors) interactorsProvider.get());
  }

  public static SytaToViewModel_Factory create(
      d_2 savedStateHandleProvider,
      d_2 interactorsProvider) {
    return new SytaToViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  /**
   * Skips both sources, for callers that already hold the handle and the interactors.
   */
  public static SytaToViewModel newInstance(SavedStateHandle savedStateHandle,
      SytaToInteractors interactors) {
    return new SytaToViewModel(savedStateHandle, interactors);
  }
}
