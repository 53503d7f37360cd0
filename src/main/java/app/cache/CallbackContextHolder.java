/*
 * Builds a holder of a values map, a tag and an application context, taking the context from the
 * drawable callback only when that callback is a View; for any other callback, or a null one, the
 * context is null.
 */
package app.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

// Giữ application context lấy từ View của callback (nếu callback là View).

public final class CallbackContextHolder {

  public static final Object LOCK = new Object();
  public final Context appContext;
  public final String tag;
  public final Map values;

  /**
   * The values map is stored as given; the tag is set to null in the branch that builds the
   * holder.
   */
  public CallbackContextHolder(Drawable.Callback callback, Map values) {
    if (!TextUtils.isEmpty(null)) {
      // gonna trigger error
      throw null;
    } else {
      this.tag = null;
      this.values = values;
      if (!(callback instanceof View)) {
        this.appContext = null;
      } else {
        Context context = ((View) callback).getContext();
        // Keeps the application context rather than the view's own context, so the holder does not
        // hold on to that context.
        this.appContext = context.getApplicationContext();
      }
    }
  }
}
