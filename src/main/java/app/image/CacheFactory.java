/*
 * Supplies image caches from a no-argument callback, using the Context stored in builder.a. Kind 0
 * builds a new bitmap cache on each call. Any other kind returns one disk cache per process, kept
 * in DiskCacheHolder. It is created the first time it is needed and then reused by every later
 * call.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.X_2;
import androidx.work.impl.v_2;

import app.bitmapcache.BitmapCacheBuilder;
import app.imageloader.DiskCacheHolder;
import app.imageloader.ImageUtils;
import app.files.FileResolver;

import diskcache.ImageDiskCache;
import diskcache.ImageDiskCacheBuilder;

import He.Function0;

import Lg.z_2;

import java.io.File;

public final class CacheFactory implements Function0 {
    public final int kind;
    public final v_2 builder;

    public CacheFactory(int i, v_2 builder) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = (Context) this.builder.a;
        switch (i) {
            case 0:
                return new BitmapCacheBuilder(context).build();

            default:
                DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                Context delegate = (Context) context;
                ImageDiskCache diskCache;
                // Checking and creating under the holder's lock means concurrent first calls build
                // only one disk cache.
                synchronized (holder) {
                    diskCache = DiskCacheHolder.diskCache;
                    if (diskCache == null) {
                        ImageDiskCacheBuilder diskCacheBuilder = new ImageDiskCacheBuilder();
                        Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                        File cacheDir = delegate.getCacheDir();
                        // Fails with a clear message rather than passing a null directory on to
                        // FileResolver.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // Creates the cache directory if it is absent. The boolean result is
                        // ignored, so an existing directory is not an error.
                        cacheDir.mkdirs();
                        // The disk cache lives in an image_cache subdirectory inside the app's
                        // cache directory.
                        File file = FileResolver.resolve(cacheDir, "image_cache");
                        String separator = z_2.b;
                        diskCacheBuilder.directory = X_2.y(file);
                        diskCache = diskCacheBuilder.build();
                        DiskCacheHolder.diskCache = diskCache;
                    }
                }
                return diskCache;
        }
    }
}
