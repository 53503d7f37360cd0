/*
 * Provides the ContentResolver that AppModule obtains from the given Context, throwing
 * NullPointerException instead of handing a null resolver to an injected class.
 */
package com.torletor.app.common.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ContentResolverFactory implements Provider {
  public static ContentResolver provideContentResolver(Context context) {
    ContentResolver result = AppModule.INSTANCE.provideContentResolver(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
