/*
 * Static drawing helpers for paths, bitmaps, canvases and closeables. The main one, trimPath,
 * borrows a PathMeasure and two Paths from ScratchLocal slots instead of allocating them, measures
 * the input path, cuts out the requested span and writes it back into the same Path. The other
 * helpers are single library calls with small guards.
 */
package app.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import app.config.ConfigMode;
import app.config.GlobalConfig;

import java.io.Closeable;

public abstract class CanvasUtils {
   public static final Matrix scratchMatrix = new Matrix();
   public static final ScratchLocal measureLocal = new ScratchLocal(0);
   public static final ScratchLocal pathLocal = new ScratchLocal(1);
   public static final ScratchLocal tempPathLocal = new ScratchLocal(2);
   public static final ScratchLocal unusedLocal = new ScratchLocal(3);
   public static final float HALF_SQRT_2 = (float) (Math.sqrt(2.0) / 2.0);

   // Cuts the path down to the [start, end] fraction of its length, shifted by offset and wrapped around the end.
   public static void trimPath(Path path, float start, float end, float offset) {
      ConfigMode mode = GlobalConfig.current;
      PathMeasure measure = (PathMeasure) measureLocal.get();
      Path trimmed = (Path) pathLocal.get();
      Path wrapped = (Path) tempPathLocal.get();
      measure.setPath(path, false);
      float length = measure.getLength();
      // The path is left untouched when start is 1 and end is 0, when its length is below 1, or
      // when end minus start is within 0.01 of 1.
      if ((start != 1.0F || end != 0.0F) && !(length < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01)) {
         float startLength = start * length;
         float endLength = end * length;
         // Start and end may arrive in either order; taking min and max makes the span run forward
         // before the offset is added.
         float minLength = Math.min(startLength, endLength);
         float maxLength = Math.max(startLength, endLength);
         float offsetLength = offset * length;
         float newStart = minLength + offsetLength;
         float newEnd = maxLength + offsetLength;
         // When both ends lie past the path's end, both are wrapped by MathUtils.wrap. For
         // example, length 100, start 0.2, end 0.5 and offset 0.9 give 110 and 140 before
         // wrapping.
         if (newStart >= length && newEnd >= length) {
            newStart = MathUtils.wrap(newStart, length);
            newEnd = MathUtils.wrap(newEnd, length);
         }

         if (newStart < 0.0F) {
            newStart = MathUtils.wrap(newStart, length);
         }

         if (newEnd < 0.0F) {
            newEnd = MathUtils.wrap(newEnd, length);
         }

         // Equal ends mean an empty span, so the path is cleared and the method returns.
         if (newStart == newEnd) {
            path.reset();
            return;
         }

         // After wrapping, start can sit at or beyond end; moving it back by one length turns it
         // into a negative start, which is handled below.
         if (newStart >= newEnd) {
            newStart -= length;
         }

         trimmed.reset();
         measure.getSegment(newStart, newEnd, trimmed, true);
         // A span that runs past the end or starts before zero is drawn in two pieces. getSegment
         // clamps the first piece to the path, and the overflow, taken from the start or up to the
         // end, is appended to it.
         if (newEnd > length) {
            wrapped.reset();
            measure.getSegment(0.0F, newEnd % length, wrapped, true);
            trimmed.addPath(wrapped);
         } else if (newStart < 0.0F) {
            wrapped.reset();
            measure.getSegment(newStart + length, length, wrapped, true);
            trimmed.addPath(wrapped);
         }

         path.set(trimmed);
      }
   }

   /**
    * Runtime exceptions from close propagate, while checked exceptions such as IOException are
    * swallowed.
    */
   public static void closeQuietly(Closeable closeable) {
      try {
         closeable.close();
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
      }
   }

   public static float getDisplayDensity() {
      return Resources.getSystem().getDisplayMetrics().density;
   }

   /**
    * Returns the same bitmap when its size already matches. Otherwise the input is recycled, so
    * callers must use only the returned bitmap.
    */
   public static Bitmap resizeBitmapIfNeeded(Bitmap bitmap, int width, int height) {
      if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
         return bitmap;
      }
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
      bitmap.recycle();
      return scaled;
   }

   public static void saveLayer(Canvas canvas, RectF bounds, Paint paint) {
      ConfigMode mode = GlobalConfig.current;
      canvas.saveLayer(bounds, paint);
   }
}
