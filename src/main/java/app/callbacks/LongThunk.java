/*
 * Holds two long values and, when invoked, passes them to one of two VideoTranscoder scaling
 * helpers chosen by kind. Kind 0 picks the first helper and any other value the second, and the
 * long result is returned boxed.
 */
package app.callbacks;

public final class LongThunk implements He.a_2 {
   // selects which computation invoke runs
   public final int kind;
   public final long offset;
   public final long length;

   public LongThunk(int kind, long offset, long length) {
      this.kind = kind;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object invoke() {
      long result;
      switch (this.kind) {
         case 0:
            result = VideoTranscoder.pixelBudgetScale(this.offset, this.length);
            break;
         default:
            result = VideoTranscoder.pixelBudgetScaleAlt(this.offset, this.length);
      }

      return result;
   }
}
