/*
 * Pairs a BitmapStore with a SizedBitmapStore in one BitmapCache value whose two references are
 * fixed at construction.
 */
package app.bitmapcache;

public final class BitmapCacheRef implements BitmapCache {
    public final BitmapStore cache;
    public final SizedBitmapStore evictor;

    public BitmapCacheRef(final BitmapStore cache, final SizedBitmapStore evictor) {
        this.cache = cache;
        this.evictor = evictor;
    }
}
