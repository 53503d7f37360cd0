/*
 * An LruCache of BitmapEntry values that weighs each entry by its own size and hands every entry
 * it reports as removed to the SizedBitmapStore held in the listener's value.
 */
package app.bitmapcache;

import collection.LruCache;
import platform.EvictionListener;

public final class BitmapLruCache extends LruCache {
    public final EvictionListener listener;

    public BitmapLruCache(final int n, final EvictionListener listener) {
        super(n);
        this.listener = listener;
    }

    @Override
    public final void entryRemoved(final boolean b, final Object key, final Object oldValue, final Object newValue) {
        // The boolean flag and newValue are ignored, so every reported removal is passed on with
        // its key, bitmap, metadata and size.
        final BitmapEntry bitmapEntry = (BitmapEntry) oldValue;
        ((SizedBitmapStore)this.listener.value).put((BitmapKey) key, bitmapEntry.bitmap, bitmapEntry.metadata, bitmapEntry.size);
    }

    @Override
    public final int sizeOf(final Object key, final Object value) {
        // A value that is not a BitmapEntry fails this cast.
        return ((BitmapEntry) value).size;
    }
}
