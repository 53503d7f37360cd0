/*
 * Supplies the environment flavor string from a TorleTorModule. get calls the static
 * provideEnvironmentFlavor, which reads the module anew on every request.
 */
package com.torletor.app.ts.common.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorleTorModule_ProvideEnvironmentFlavorFactory implements Provider {
  private final TorleTorModule module;

  private TorleTorModule_ProvideEnvironmentFlavorFactory(TorleTorModule torleTorModule) {
    this.module = torleTorModule;
  }

  public static TorleTorModule_ProvideEnvironmentFlavorFactory create(TorleTorModule torleTorModule) {
    return new TorleTorModule_ProvideEnvironmentFlavorFactory(torleTorModule);
  }

  public static String provideEnvironmentFlavor(TorleTorModule torleTorModule) {
    String environmentFlavor = torleTorModule.provideEnvironmentFlavor();
    // A null flavor from the module ends in NullPointerException here rather than reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(environmentFlavor);
    return environmentFlavor;
  }

  @Override
  public String get() {
    return provideEnvironmentFlavor(this.module);
  }
}
