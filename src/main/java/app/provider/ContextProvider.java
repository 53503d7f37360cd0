/*
 * Wraps a Context in a no-argument factory whose variant selects what is built from it. The
 * options are a sensor manager, a client, a modifier, a memory or disk cache, the app cache
 * directory, or the result of opening a messaging app. Variants 5 and 6 both return the cache
 * directory, and any value outside 0 through 6 falls to the default.
 */
package app.provider;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;

import app.imageloader.ImageUtils;
import app.premium.getstarted.PremiumGetStartedScreen;
import app.timeline.components.ClientFactory;

import com.torletor.app.common.di.AppModule;

import java.io.File;

import util.ModifierUtils;

public final class ContextProvider implements Function0 {
    public final int variant;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SensorTracker.obtainSensorManager(this.context);
            case 1:
                return ClientFactory.createClient(this.context);
            case 2:
                return ModifierUtils.createModifier(this.context);
            case 3:
                return AppModule.provideMemoryCache(this.context);
            case 4:
                return AppModule.provideDiskCache(this.context);
            case 5: {
                Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                File cacheDir = this.context.getCacheDir();
                // A null cache directory is reported as an IllegalStateException instead of being
                // returned.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // mkdirs creates the directory and any missing parents. Its result is not checked,
                // so the same File is returned whether the directory already existed or was just
                // created.
                cacheDir.mkdirs();
                return cacheDir;
            }
            case 6: {
                Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                File cacheDir = this.context.getCacheDir();
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // Same steps as variant 5, so both variants yield the same cache directory.
                cacheDir.mkdirs();
                return cacheDir;
            }
            default:
                return PremiumGetStartedScreen.openMessagingApp(this.context);
        }
    }

    public ContextProvider(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }
}
