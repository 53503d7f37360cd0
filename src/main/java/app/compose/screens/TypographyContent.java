/*
 * Carries a text color and a child composable, and as a Function2 of composer and change flags
 * draws that child in one of three ways chosen by kind. Kind 0 passes both values to n0_2.d with
 * fixed flags. Kind 1 and the default each read the theme typography from the composer, derive a
 * text style in the given color from it, and pass that style with the child to W2_2.a. The two
 * differ only in the base style: large bold for kind 1 and medium for the rest.
 */
package app.compose.screens;

import androidx.datastore.preferences.protobuf.n0_2;

import app.theme2.AppTheme;

import app.ui.prediction.W2_2;
import app.ui.prediction.Y2_2;
import app.ui.prediction.Z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q1.S_2;

import v0.m_2;
import v0.q_2;
import v0.r_2;

public final class TypographyContent implements Function2 {
   public final long textColor;
   public final Function2 block;
   // Selects which lambda body this instance runs.
   public final int kind;

   // This form always runs the first body, whatever kind is passed.
   public TypographyContent(long textColor, Function2 block, int kind) {
      this.kind = 0;
      this.textColor = textColor;
      this.block = block;
   }

   /**
    * The byte marker is not stored. This form keeps kind as given, so it is the only constructor
    * that can reach the kind 1 or default bodies.
    */
   public TypographyContent(long textColor, Function2 block, int kind, byte marker) {
      this.kind = kind;
      this.textColor = textColor;
      this.block = block;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (kind) {
         case 0: {
            m_2 composer = (m_2) p0;
            // Case 0 ignores p1 and passes fixed flags from I(55) instead.
            int flags = v0.b_2.I(55);
            n0_2.d(this.textColor, this.block, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            m_2 composer = (m_2) p0;
            int changed = (Integer) p1;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.R(skipFlag, shouldRun)) {
               if (r_2.f()) {
                  r_2.i("com.sampleapp.core.ui.common.components.dialog.SampleAlertDialog.<anonymous> (SampleDialog.kt:536)");
               }

               if (r_2.f()) {
                  r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)");
               }

               // Reads the typography through composerImpl.j with key Z2_2.b. Its own trace start
               // and end wrap just this read, nested inside the outer pair.
               Y2_2 typography = (Y2_2) composerImpl.j(Z2_2.b);
               if (r_2.f()) {
                  r_2.h();
               }

               // S_2.a receives the base style and textColor, with zeros and nulls for the other
               // arguments. Zero is passed to W2_2.a as the change flags.
               W2_2.a(S_2.a(AppTheme.largeBoldTextStyle(typography), this.textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), this.block, composerImpl, 0);
               if (r_2.f()) {
                  r_2.h();
               }
            } else {
               composerImpl.U();
            }

            return Unit.INSTANCE;
         }
         // Kind 2 and any value other than 0 and 1 land here.
         default: {
            m_2 composer = (m_2) p0;
            int changed = (Integer) p1;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.R(skipFlag, shouldRun)) {
               if (r_2.f()) {
                  r_2.i("com.sampleapp.core.ui.common.components.dialog.SampleAlertDialog.<anonymous> (SampleDialog.kt:537)");
               }

               if (r_2.f()) {
                  r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)");
               }

               Y2_2 typography = (Y2_2) composerImpl.j(Z2_2.b);
               if (r_2.f()) {
                  r_2.h();
               }

               W2_2.a(S_2.a(AppTheme.mediumTextStyle(typography), this.textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214), this.block, composerImpl, 0);
               if (r_2.f()) {
                  r_2.h();
               }
            } else {
               composerImpl.U();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
