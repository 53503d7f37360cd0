package com.torletor.app.common.di;

import android.content.ContentResolver;
import android.content.Context;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * The resolver is obtained through AppModule from the given Context and verified before return.
 */
public abstract class ContentResolverFactory implements InstanceProvider {
  public static ContentResolver provideContentResolver(Context context) {
    ContentResolver result = AppModule.INSTANCE.provideContentResolver(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
