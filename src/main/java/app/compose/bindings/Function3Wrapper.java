/*
 * Captures a string tag and exposes one of two detail-screen slots as a Function3. Kind 0 renders
 * the body with padding, and any other kind renders the top bar with a scope. Each branch casts
 * the three arguments itself because the type of the first argument differs between the two slots.
 */
package app.compose.bindings;

import I.p0_2;
import I.y_2;

import kotlin.jvm.functions.Function3;

import v0.m_2;

public final class Function3Wrapper implements Function3 {
   // Selects which lambda body this instance runs.
   public final int kind;
   public final String tag;

   public Function3Wrapper(String tag, int kind) {
      this.kind = kind;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      switch (kind) {
         case 0: {
            p0_2 padding = (p0_2) p0;
            m_2 composer = (m_2) p1;
            int changed = (Integer) p2;
            return ThirdPartyLicenseDetailScreen.bodyContent(this.tag, padding, composer, changed);
         }
         default: {
            y_2 scope = (y_2) p0;
            m_2 composer = (m_2) p1;
            int changed = (Integer) p2;
            return ThirdPartyLicenseDetailScreen.topBarContent(this.tag, scope, composer, changed);
         }
      }
   }
}
