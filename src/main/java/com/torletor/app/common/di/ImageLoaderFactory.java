package com.torletor.app.common.di;

import android.content.Context;

import checks.DarkIconHolder;
import app.image.ImageLoader;
import providers.InstanceProvider;

/**
 * The loader is built from the given Context via AppModule and verified before return.
 */
public abstract class ImageLoaderFactory implements InstanceProvider {
  public static ImageLoader provideImageLoader(Context context) {
    ImageLoader result = AppModule.INSTANCE.provideImageLoader(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
