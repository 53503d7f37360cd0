/*
 * Holds one Kotlin function and, when invoked, hands it to one of three CylaVioScreen helpers
 * chosen by kind. Kinds 0 and 1 cast source to Function1 for the true and false confirmations, and
 * any other kind casts it to Function0. A source of the wrong arity therefore throws
 * ClassCastException.
 */
package cylavio;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchThunk implements Function0 {
   // Selects which action this instance runs.
   public final int kind;
   public final Function source;

   public SwitchThunk(Function source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Function source = this.source;
      switch (kind) {
         case 0:
            return CylaVioScreen.confirmTrue((Function1) source);
         case 1:
            return CylaVioScreen.confirmFalse((Function1) source);
         default:
            return CylaVioScreen.invokeAction((Function0) source);
      }
   }
}
