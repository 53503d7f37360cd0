/*
 * Returns a value computed from a captured K.E_2 source, chosen by kind. Kinds 1 and 4 both call
 * source.h(), kind 0 goes to listStateValue, and kinds 2 and 3 call j() through source.e.b and
 * source.e.c. Any other kind, including 5 and negative values, goes to hasListItemsProxy.
 */
package app.compose.textfield;

import com.torletor.app.features.gems.GemsLeaderboardScreen;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
   public final int kind;
   public final K.E_2 source;

   public StateSupplier(K.E_2 source, int kind) {
        this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
        int kind = this.kind;
        K.E_2 source = this.source;
        switch (kind){
            case 0:
                return LiveContentCarouselKt.listStateValue(source);
            case 1:
                return source.h();
            case 2:
                return source.e.b.j();
            case 3:
                return source.e.c.j();
            case 4:
                return source.h();
            default : return GemsLeaderboardScreen.hasListItemsProxy(source);
        }
   }
}
