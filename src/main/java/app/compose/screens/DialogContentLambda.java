/*
 * Wraps a composable content function as a Function2 of composer and change flags, and kind picks
 * one of seven bodies. Kinds 0, 1, 5 and the default pass content on to another composable with
 * flags computed here rather than the ones passed in. Kinds 2 and 3 invoke content directly inside
 * a skip check. Kind 4 draws a dialog title whose inner content is a new kind-3 instance around
 * the same content.
 */
package app.compose.screens;

import D0.e_2;
import D0.f_2;

import M.J_2;

import Q2.d_2;

import app.dialog.DialogTitleKt;

import f0.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.m_2;
import v0.q_2;
import v0.r_2;

public final class DialogContentLambda implements Function2 {
   public final e_2 content;
   // Selects which lambda body this instance runs.
   public final int kind;

   public DialogContentLambda(e_2 content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   /**
    * ShimmerDisabler uses this form to register a restart. The changed value is not kept, so only
    * content and kind decide what invoke does later.
    */
   public DialogContentLambda(e_2 content, int changed, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      int kind = this.kind;
      m_2 composer = (m_2) p0;
      Integer changed = (Integer) p1;
      switch (kind) {
         case 0: {
            // The flags passed on come from v0.b_2.I(7). Kinds 0, 1 and 5 use the same 7, while
            // the default branch uses 1.
            int flags = v0.b_2.I(7);
            ShimmerDisabler.renderDisabledShimmer(content, composer, flags);
            break;
         }
         case 1: {
            int flags = v0.b_2.I(7);
            J_2.g(content, composer, flags);
            break;
         }
         case 2: {
            int changedValue = changed;
            // The low two bits of changed feed the skip check. For example, changed 6 gives 6 & 3
            // = 2, so shouldRun is false, and bit 0 (here 0) is passed with it to R, whose result
            // chooses between drawing and U().
            boolean shouldRun = (changedValue & 3) != 2;
            int skipFlag = changedValue & 1;
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.R(skipFlag, shouldRun)) {
               // Each trace start and end is guarded by its own r_2.f() call, so trace markers are
               // emitted only while that returns true.
               if (r_2.f()) {
                  r_2.i("com.sampleapp.core.ui.common.components.basic.textfield.SampleTextField.<anonymous>.<no name provided>.Decoration.<anonymous> (SampleTextView.kt:345)");
               }
               // Zero is passed to content as its change flags.
               Integer noChanges = 0;
               content.invoke(composerImpl, noChanges);
               if (r_2.f()) {
                  r_2.h();
               }
            } else {
               // When R returns false, U() is called and content is not invoked at all.
               composerImpl.U();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            int changedValue = changed;
            boolean shouldRun = (changedValue & 3) != 2;
            int skipFlag = changedValue & 1;
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.R(skipFlag, shouldRun)) {
               if (r_2.f()) {
                  r_2.i("com.sampleapp.core.ui.common.components.dialog.SampleAlertDialog.<anonymous>.<anonymous> (SampleDialog.kt:525)");
               }
               Integer noChanges = 0;
               content.invoke(composerImpl, noChanges);
               if (r_2.f()) {
                  r_2.h();
               }
            } else {
               composerImpl.U();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            int changedValue = changed;
            boolean shouldRun = (changedValue & 3) != 2;
            int skipFlag = changedValue & 1;
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.R(skipFlag, shouldRun)) {
               if (r_2.f()) {
                  r_2.i("com.sampleapp.core.ui.common.components.dialog.SampleAlertDialog.<anonymous> (SampleDialog.kt:524)");
               }
               // Only the end side gets 16 units of padding; the other three sides are 0.
               float endPadding = 16;
               // f_2.e wraps a new kind-3 instance over the same content under a fixed key, so the
               // title's inner content runs through the case 3 body.
               DialogTitleKt.dialogTitle(androidx.compose.foundation.layout.a_2.q(I0.q_2.a, 0.0F, 0.0F, endPadding, 0.0F, 11),
                     f_2.e(1883536159, new DialogContentLambda(content, 3), composerImpl), composerImpl);
               if (r_2.f()) {
                  r_2.h();
               }
            } else {
               composerImpl.U();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            int flags = v0.b_2.I(7);
            p0_2.a(content, composer, flags);
            break;
         }
         default: {
            // Kind 6 and above, and any negative kind, reach this branch, which uses flags from
            // I(1) instead of I(7).
            int flags = v0.b_2.I(1);
            d_2.e(content, composer, flags);
            break;
         }
      }

      // Kinds 0, 1, 5 and the default break out to here, so every path returns Unit.INSTANCE.
      return Unit.INSTANCE;
   }
}
