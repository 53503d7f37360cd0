/*
 * Binds a ThirdPartyLicensesScreen and an int tag into a Function2 that takes a composer and
 * change flags. invoke hands all four values to either the screen entry point or the route entry
 * point, as kind chooses.
 */
package app.compose.bindings;

import kotlin.jvm.functions.Function2;

import v0.m_2;

public final class Function2Wrapper implements Function2 {
   // Selects which lambda body this instance runs.
   public final int kind;
   public final ThirdPartyLicensesScreen owner;
   public final int tag;

   public Function2Wrapper(ThirdPartyLicensesScreen owner, int tag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      int kind = this.kind;
      m_2 composer = (m_2) p0;
      // Unboxing p1 throws NullPointerException if the caller passes null.
      int changed = (Integer) p1;
      switch (kind) {
         case 0:
            return ThirdPartyLicensesScreen.invokeScreen(this.owner, this.tag, composer, changed);
         default:
            return ThirdPartyLicensesScreen.invokeRoute(this.owner, this.tag, composer, changed);
      }
   }
}
