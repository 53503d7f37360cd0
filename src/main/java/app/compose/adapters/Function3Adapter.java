/*
 * Adapts either titleComposable or navIconComposable to Function3, with kind picking which one.
 * invoke casts the three arguments to the scope, composer and Integer flags that the chosen
 * function takes.
 */
package app.compose.adapters;

import I.x0_2;
import I.y_2;

import kotlin.jvm.functions.Function3;

import v0.m_2;

public final class Function3Adapter implements Function3 {
   // Selects which lambda body this instance runs.
   public final int kind;

   public Function3Adapter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      switch (kind) {
         case 0:
            return CropAvatarComposables.titleComposable((y_2) p0, (m_2) p1, (Integer) p2);
         default:
            // Every kind other than 0 takes this branch and expects an x0_2 as its first argument.
            return CropAvatarComposables.navIconComposable((x0_2) p0, (m_2) p1, (Integer) p2);
      }
   }
}
