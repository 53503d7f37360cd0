/*
 * Supplies Android's StorageManager, which AppModule derives from the given Context, and throws
 * NullPointerException rather than returning null when the module yields none.
 */
package com.torletor.app.common.di;

import android.content.Context;
import android.os.storage.StorageManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class StorageManagerFactory implements Provider {
  public static StorageManager provideStorageManager(Context context) {
    StorageManager result = AppModule.INSTANCE.provideStorageManager(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
