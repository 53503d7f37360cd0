package com.torletor.app.common.di;

import android.content.Context;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * Returns whatever Context AppModule derives from the argument, after verification.
 */
public abstract class AppContextFactory implements InstanceProvider {
  public static Context provideAppContext(Context context) {
    Context result = AppModule.INSTANCE.provideAppContext(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
