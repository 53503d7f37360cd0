/*
 * Captures three objects and a boolean into a one-argument function, and variant selects one of
 * four treatments of the incoming value. Variants 0 and 1 pass the captured values plus the
 * argument to AvatarCarouselKt and DiscoverSearchProfilesTabKt functions. Variant 2 draws
 * shapeData with styleData into a draw scope, optionally mirrored. Variant 3 wraps the argument
 * and the captured values in a new g0.n1_2.
 */
package app.lambdas;

import A.S0_2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import app.discover.ProfilesTabUiState;
import app.discover2.DiscoverSearchProfilesTabKt;

import f1.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StateLambda implements Function1 {
   public final int variant;
   public final boolean enabled;
   public final Object dataB;
   public final Object dataA;
   public final Object dataC;

   public StateLambda(Density density, Function1 callback, y.m_2 config, boolean enabled) {
      this.variant = 3;
      this.dataA = density;
      this.dataB = callback;
      this.dataC = config;
      this.enabled = enabled;
   }

   public StateLambda(ProfilesTabUiState state, Function1 callback, boolean enabled, Function2 onAction) {
      this.variant = 1;
      this.dataB = state;
      this.dataA = callback;
      this.enabled = enabled;
      this.dataC = onAction;
   }

   public StateLambda(boolean enabled, MutableState state, Density density, List items) {
      this.variant = 0;
      this.enabled = enabled;
      this.dataB = state;
      this.dataA = density;
      this.dataC = items;
   }

   public StateLambda(Function0 isVisible, boolean enabled, P0.f_2 shapeData, P0.m_2 styleData) {
      this.variant = 2;
      this.dataB = isVisible;
      this.enabled = enabled;
      this.dataA = shapeData;
      this.dataC = styleData;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            return AvatarCarouselKt.getCarouselTransitionSpec(this.enabled, (MutableState)this.dataB, (Density)this.dataA, (List)this.dataC, (x.l)value);
         case 1:
            return DiscoverSearchProfilesTabKt.SearchProfilesList((ProfilesTabUiState)this.dataB, (Function1)this.dataA, this.enabled, (Function2)this.dataC, (LazyListScope)value);
         // isVisible is queried on every call, and nothing is drawn unless it returns true.
         // enabled then chooses the mirrored or the plain path; both draw shapeData with
         // styleData.
         case 2: {
            Function0 isVisible = (Function0)this.dataB;
            P0.f_2 shapeData = (P0.f_2)this.dataA;
            P0.m_2 styleData = (P0.m_2)this.dataC;
            K_2 drawScope = (K_2)value;
            // Runs before the visibility check, so it happens even when nothing is drawn.
            drawScope.a();
            R0.b_2 canvasScope = drawScope.a;
            if ((Boolean)isVisible.invoke()) {
               if (this.enabled) {
                  // mirror horizontally around the pivot before drawing
                  long pivot = canvasScope.K0();
                  D0.l drawContext = canvasScope.b;
                  // The size is read before the transform, so the finally block passes that
                  // earlier value to A.y_2.t even if drawing throws.
                  long size = drawContext.w();
                  drawContext.t().l();

                  try {
                     ((S0_2)drawContext.b).x(-1.0F, 1.0F, pivot);
                     canvasScope.e(shapeData, styleData);
                  } finally {
                     A.y_2.t(drawContext, size);
                  }
               } else {
                  canvasScope.e(shapeData, styleData);
               }
            }

            return Unit.INSTANCE;
         }
         // Variant 3 and any unmatched number; the argument must be a g0.o1_2.
         default:
            return new g0.n1_2((g0.o1_2)value, (Density)this.dataA, (Function1)this.dataB, (y.m_2)this.dataC, this.enabled);
      }
   }
}
