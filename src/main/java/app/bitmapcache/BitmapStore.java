/*
 * Store contract: fetch a bitmap reference by key, trim by an int argument, and put a bitmap with
 * its metadata.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapStore {
    BitmapRef fetch(final BitmapKey p0);
    void trim(final int p0);
    void put(final BitmapKey p0, final Bitmap p1, final Map metadata);
}
