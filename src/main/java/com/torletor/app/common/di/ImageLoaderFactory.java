/*
 * Provides the Coil ImageLoader that AppModule builds from a Context; a null loader is rejected
 * with NullPointerException by Dagger's Preconditions check.
 */
package com.torletor.app.common.di;

import android.content.Context;

import dagger.internal.Preconditions;
import coil.ImageLoader;
import javax.inject.Provider;

public abstract class ImageLoaderFactory implements Provider {
  public static ImageLoader provideImageLoader(Context context) {
    ImageLoader result = AppModule.INSTANCE.provideImageLoader(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
