/*
 * Wraps one of two single-argument crop-avatar functions as a Function1, with kind choosing which
 * one.
 */
package app.compose.adapters;

import kotlin.jvm.functions.Function1;

import O0.c_2;

public final class Function1Adapter implements Function1 {
   // Selects which lambda body this instance runs.
   public final int kind;

   public Function1Adapter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p0) {
      switch (kind) {
         case 0:
            return CropAvatarScreen.uiStateKey((UiState) p0);
         // Every kind but 0 casts p0 to c_2, so an argument of another type throws
         // ClassCastException.
         default:
            return CropAvatarComposables.noopCropBounds((c_2) p0);
      }
   }
}
