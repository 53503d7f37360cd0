/*
 * Supplies new SplashScreenHelper objects, which need no dependencies, so one shared factory
 * serves every caller.
 */
package com.torletor.app.features.startup;

import app.splash.SplashScreenHelper;

import javax.inject.Provider;

public final class SplashScreenHelper_Factory implements Provider {
  @Override
  public SplashScreenHelper get() {
    return newInstance();
  }

  public static SplashScreenHelper_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SplashScreenHelper newInstance() {
    return new SplashScreenHelper();
  }

  /**
   * INSTANCE is created only when create first touches this class, and the JVM runs that class
   * initialization once even under concurrent access.
   */
  public abstract static class SingletonHolder {
    static final SplashScreenHelper_Factory INSTANCE = new SplashScreenHelper_Factory();
  }
}
