package com.torletor.app.common.di;

import android.content.Context;
import android.os.storage.StorageManager;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * The storage manager is obtained through AppModule from the Context and verified before return.
 */
public abstract class StorageManagerFactory implements InstanceProvider {
  public static StorageManager provideStorageManager(Context context) {
    StorageManager result = AppModule.INSTANCE.provideStorageManager(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
