/*
 * Keeps one process-wide ImageLoader in a volatile field. getImageLoader builds it lazily with a
 * double-checked lock, so only the first caller pays the cost of building it. provideContextCall
 * can replace it at any time under the same lock.
 */
package app.image;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

public final class ContextInstanceHolder {
    public static volatile ImageLoader cachedInstance;
    public static final ContextInstanceHolder INSTANCE = new ContextInstanceHolder();

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader instance = cachedInstance;
        // Reading the volatile field first avoids taking the lock once an instance exists.
        if (instance == null) {
            synchronized (INSTANCE) {
                instance = cachedInstance;
                // A second check is needed because another thread may have stored an instance
                // between the first read and getting the lock.
                if (instance == null) {
                    context.getApplicationContext();
                    ImageLoader.Builder builder = new ImageLoader.Builder(context);
                    instance = builder.build();
                    cachedInstance = instance;
                }
            }
        }

        return instance;
    }

    /**
     * Makes the application's configured loader the one every later request gets, and coil's
     * default for composables that take no loader.
     */
    public static final void provideContextCall(ImageLoader imageLoader) {
        // Writing under the lock keeps this write from interleaving with a lazy build in progress.
        synchronized (INSTANCE) {
            cachedInstance = imageLoader;
        }
        Coil.setImageLoader(imageLoader);
    }
}
