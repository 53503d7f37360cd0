/*
 * Mutable pair of x and y scale multipliers. Both default to 1.0, and toString prints them joined
 * by "x", such as "2.0x0.5".
 */
package app.animation;

public final class ScaleFactor {

   public float scaleX;
   public float scaleY;

   public ScaleFactor(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.scaleX);
      sb.append("x");
      sb.append(this.scaleY);
      return sb.toString();
   }

   public ScaleFactor() {
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
   }
}
