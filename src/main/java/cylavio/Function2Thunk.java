/*
 * Captures a UI state, two one-argument callbacks, a no-argument callback and a p0_2 value. As a
 * Function2, it passes them with the composer and the unboxed change flags to
 * CylaVioScreen.buildContentSlot. The call uses a different argument order from the constructor,
 * with the p0_2 value placed after the three callbacks.
 */
package cylavio;

import I.p0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.m_2;

public final class Function2Thunk implements Function2 {
   public final Function1 first;
   public final Function1 second;
   public final Function0 third;
   public final p0_2 provider;
   public final CylaVioUiState owner;

   public Function2Thunk(CylaVioUiState owner, Function1 first, p0_2 provider, Function1 second, Function0 third) {
      this.owner = owner;
      this.first = first;
      this.provider = provider;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      m_2 composer = (m_2) p0;
      int changed = (Integer) p1;
      return CylaVioScreen.buildContentSlot(this.owner, this.first, this.second, this.third, this.provider, composer, changed);
   }
}
