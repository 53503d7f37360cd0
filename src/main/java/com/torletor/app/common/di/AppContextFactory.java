/*
 * Hands out the application Context by passing the given Context through AppModule and failing
 * fast if the module returns null.
 */
package com.torletor.app.common.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AppContextFactory implements Provider {
  public static Context provideAppContext(Context context) {
    Context result = AppModule.INSTANCE.provideAppContext(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
