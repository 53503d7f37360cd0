/*
 * Supplies a new PlayerViewRegistry on each get() call; the registry takes no constructor
 * arguments, so one shared factory serves every caller.
 */
package com.torletor.app.features.video.player;

import app.video.player.PlayerViewRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewManager_Factory implements Factory<PlayerViewRegistry> {
  @Override
  public PlayerViewRegistry get() {
    return newInstance();
  }

  public static PlayerViewManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerViewRegistry newInstance() {
    return new PlayerViewRegistry();
  }

  /**
   * The shared factory is built lazily, when create() first touches INSTANCE and triggers class
   * initialization.
   */
  public abstract static class InstanceHolder {
    static final PlayerViewManager_Factory INSTANCE = new PlayerViewManager_Factory();
  }
}
