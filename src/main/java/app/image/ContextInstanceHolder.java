package app.image;

import android.content.Context;

import androidx.work.impl.v_2;

/**
 * Holds one ImageLoader per process, built on first request.
 */
public final class ContextInstanceHolder {
    public static ImageLoader cachedInstance;
    public static final ContextInstanceHolder INSTANCE = new ContextInstanceHolder();

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader instance = cachedInstance;
        if (instance == null) {
            // The second read inside the lock keeps two racing callers from both building a
            // loader.
            synchronized (INSTANCE) {
                instance = cachedInstance;
                if (instance == null) {
                    context.getApplicationContext();
                    v_2 builder = new v_2(context);
                    instance = builder.a();
                    cachedInstance = instance;
                }
            }
        }

        return instance;
    }
}
