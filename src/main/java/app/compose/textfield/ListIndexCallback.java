/*
 * Takes an index, fetches that element of the captured list and discards it; every kind returns
 * null.
 */
package app.compose.textfield;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexCallback implements Function1 {
   public final int kind;
   public final List items;

   public ListIndexCallback(List items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object indexObj) {
      int kind = this.kind;
      int index = ((Number)indexObj).intValue();
      List list = this.items;

      switch (kind) {
         case 0:
            // An index outside 0 to size minus one makes get throw IndexOutOfBoundsException under
            // the List contract, and a non-Number argument fails the cast first.
            list.get(index);
            return null;
         case 1:
            list.get(index);
            return null;
         default:
             list.get(index);
             return null;
      }
   }
}
