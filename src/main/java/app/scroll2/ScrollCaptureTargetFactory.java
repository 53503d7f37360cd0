/*
 * Static helper that builds a platform ScrollCaptureTarget from a scrollable view, its visible
 * rect, its position in the window and a callback; that class exists only from Android 12 (API
 * 31).
 */
package app.scroll2;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import platform.ScrollableView;

public abstract class ScrollCaptureTargetFactory {
    public static ScrollCaptureTarget create(ScrollableView scrollView, Rect rect, Point point, ScrollCaptureCallback callback) { return new ScrollCaptureTarget(scrollView, rect, point, callback); }
}
