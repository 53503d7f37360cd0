package com.torletor.app.common.di;

import android.content.Context;
import android.content.res.Resources;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * Resources come from AppModule using the given Context and are verified before return.
 */
public abstract class AppResourcesFactory implements InstanceProvider {
  public static Resources provideAppResources(Context context) {
    Resources result = AppModule.INSTANCE.provideAppResources(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
