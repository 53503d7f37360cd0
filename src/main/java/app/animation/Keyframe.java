/*
 * Holds one animation keyframe: a start and end value, the frames where it starts and ends, and
 * either one interpolator or separate x and y interpolators. The two progress getters turn frames
 * into fractions of the composition's frame range. They compute the result on first call and cache
 * it in startProgress and endProgress. getEndProgress builds on getStartProgress, so the end
 * fraction is always the start fraction plus the keyframe's share of the range. Keyframes built
 * without a composition skip all of this and report 0 and 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import composition.LottieComposition;

import values.Value;

public class Keyframe {
   public final Object startValue;
   public Object endValue;
   public float startValueFloat = -3987645.8F;
   public float endValueFloat = -3987645.8F;
   public int startValueInt = 784923401;
   public int endValueInt = 784923401;
   public final float startFrame;
   /**
    * Nullable and mutable; while it is null, getEndProgress reports 1.0.
    */
   public Float endFrame;
   /**
    * Float.MIN_VALUE is the smallest positive float, not a negative one. It marks "not yet
    * computed", and the getters replace it on first use.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public PointF pathCp1 = null;
   public PointF pathCp2 = null;
   public final LottieComposition composition;

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator baseInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = baseInterpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Sets endFrame to null and the single interpolator to null, so getEndProgress gives 1.0 unless
    * endFrame is assigned later.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Builds a static keyframe: the same value at both ends and no composition, so the progress
    * getters give 0 and 1 whatever the frames are.
    */
   public Keyframe(Object value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

  /**
   * Works like the single-value constructor, but with distinct start and end values and no
   * composition.
   */
  public Keyframe(Value startValue, Value endValue) {
      this.composition = null;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Without a composition it returns 1.0 and caches nothing. Otherwise it caches the result on
    * first call.
    */
   public final float getEndProgress() {
      LottieComposition composition = this.composition;
      if (composition == null) {
         return 1.0F;
      }
      if (this.endProgress == Float.MIN_VALUE) {
         if (this.endFrame == null) {
            this.endProgress = 1.0F;
         } else {
            // For example, composition frames 0 to 100 and keyframe frames 25 to 50 give 0.25 +
            // 25/100 = 0.5. The division is done in double, then narrowed back to float.
            this.endProgress = (float)(this.getStartProgress() + (double)(this.endFrame - this.startFrame) / (composition.endFrame - composition.startFrame));
         }
      }
      return this.endProgress;
   }

   /**
    * For example, composition frames 10 to 110 and startFrame 35 give (35 - 10) / 100 = 0.25.
    * Without a composition it returns 0.
    */
   public final float getStartProgress() {
      LottieComposition composition = this.composition;
      if (composition == null) {
         return 0.0F;
      }
      if (this.startProgress == Float.MIN_VALUE) {
         this.startProgress = (this.startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
      }
      return this.startProgress;
   }

   /**
    * True only when all three interpolator slots are null, as the static and Value constructors
    * leave them.
    */
   public final boolean hasNoInterpolators() {
      return (this.interpolator == null) && (this.xInterpolator == null) && (this.yInterpolator == null);
   }

   @Override
   public final String toString() {
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
   }
}
