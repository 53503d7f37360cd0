/*
 * A four-argument callback that renders one of two bottom-sheet composables, chosen by kind. Kind
 * 0 passes the captured Function1 with an animated-content scope and a UI state. Any other kind
 * passes the captured NavHandler with a column scope and a back-stack entry. The arguments are
 * cast by position: scope, state, composer, then changed flags.
 */
package app.chat.menu;

import functions.Function1;
import functions.Function4;

import layout.ColumnScope;

import animated.AnimatedContentScope;

import compose.Composer;

import routing.NavHandler;

import navigation.NavBackStackEntry;

public final class CompositeFunction4 implements Function4 {

   public final int kind;
   public final Object captured;

   public CompositeFunction4(Object captured, int kind) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object scope, Object state, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return ChatMessageBottomSheet.animatedBottomSheetContent((Function1) this.captured, (AnimatedContentScope) scope, (ChatMessageBottomSheetUiState) state, (Composer) composer, (Integer) changed);
         // The default branch covers every kind except 0, so captured must be a NavHandler there
         // or the cast fails.
         default:
            return ChatMessageBottomSheetNavigation.bottomSheet((NavHandler) this.captured, (ColumnScope) scope, (NavBackStackEntry) state, (Composer) composer, (Integer) changed);
      }
   }
}
