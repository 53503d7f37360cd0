/*
 * Same fetch and trim contract as BitmapStore, but put also takes the entry's int size.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedBitmapStore {
    BitmapRef fetch(final BitmapKey p0);
    void trim(final int p0);
    void put(final BitmapKey p0, final Bitmap p1, final Map marableMap, final int n);
}
