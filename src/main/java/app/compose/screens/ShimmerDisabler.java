/*
 * Holds one shared A_2 value built at class load from a j_2 factory, and supplies a composable
 * that draws content under that value. renderDisabledShimmer passes content together with
 * disabledShimmer.a(Boolean.FALSE) to v0.b_2.a only when R allows, and calls U() otherwise.
 * Afterwards, if the composer returns a scope, it stores a kind-0 DialogContentLambda there so a
 * later recomposition calls this method again with the same content.
 */
package app.compose.screens;

import D0.e_2;

import E0.j_2;

import v0.A_2;
import v0.m_2;
import v0.q_2;
import v0.r_2;
import v0.s0_2;

public abstract class ShimmerDisabler {
   public static final A_2 disabledShimmer;

   static {
      j_2 defaultFactory = new j_2(11);
      disabledShimmer = new A_2(defaultFactory);
   }

   public static final void renderDisabledShimmer(e_2 content, m_2 composer, int changed) {
      q_2 composerImpl = (q_2) composer;
      composerImpl.c0(-1103521442);
      if (composerImpl.R(changed & 1, (changed & 3) != 2)) {
         if (r_2.f()) {
            r_2.i("com.sampleapp.core.ui.common.components.DisableShimmer (DisableShimmer.kt:13)");
         }

         v0.b_2.a(disabledShimmer.a(Boolean.FALSE), content, composerImpl, 56);
         if (r_2.f()) {
            r_2.h();
         }
      } else {
         composerImpl.U();
      }

      s0_2 scope = composerImpl.t();
      if (scope != null) {
         // Re-runs this function when the scope recomposes.
         scope.d = new DialogContentLambda(content, changed, 0);
      }
   }
}
