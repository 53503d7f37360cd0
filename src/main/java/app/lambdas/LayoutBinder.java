/*
 * Holds the full argument list of one of four layout or list composables and replays it as a
 * Function2 of a Composer and a changed Integer. Each of the four constructors fixes its variant
 * (3, 2, 1 or 0) and fills the same thirteen fields in a different order. invoke must therefore
 * read every field back from the exact position its constructor wrote it. textStyle always holds
 * the Modifier, callback always holds a function, and sizeArg and flagsArg the two ints carried
 * into the call.
 */
package app.lambdas;

import A.J_2;
import A.u_2;

import E.R0_2;

import I.g_2;

import L.B_2;

import P0.S_2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chat.model.SelectableItem;
import app.groups.GroupProfileViewModelKeys;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import app.ui.prediction.Y_2;
import app.ui.prediction.c0_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class LayoutBinder implements Function2 {
   public final int variant;
   public final Modifier textStyle;
   public final boolean enabled;
   public final Function callback;
   public final int sizeArg;
   public final int flagsArg;
   public final Object dataA;
   public final Object dataB;
   public final Object dataC;
   public final Object dataD;
   public final Object dataE;
   public final Object slotA;
   public final Object slotB;

   public LayoutBinder(Function0 onClick, Modifier modifier, boolean enabled, G.l first, c0_2 second, S_2 third, J_2 fourth, Y_2 fifth, PaddingValues padding, Function3 content, int sizeArg, int flagsArg) {
      this.variant = 3;
      this.slotA = onClick;
      this.textStyle = modifier;
      this.enabled = enabled;
      this.dataA = first;
      this.dataB = second;
      this.dataC = third;
      this.dataD = fourth;
      this.dataE = fifth;
      this.slotB = padding;
      this.callback = content;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * Variants 1 and 2 take the same kinds of arguments except the cell type, but store them in
    * different fields. Their two cases in invoke read different fields and cannot be swapped.
    */
   public LayoutBinder(Modifier modifier, B_2 state, L.c_2 cells, PaddingValues padding, R0_2 behavior, boolean enabled, u_2 effect, I.i_2 firstArrangement, g_2 secondArrangement, Function1 content, int sizeArg, int flagsArg) {
      this.variant = 2;
      this.textStyle = modifier;
      this.dataA = state;
      this.dataB = cells;
      this.dataC = padding;
      this.dataD = behavior;
      this.enabled = enabled;
      this.dataE = effect;
      this.slotA = firstArrangement;
      this.slotB = secondArrangement;
      this.callback = content;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   public LayoutBinder(L.a_2 cells, Modifier modifier, B_2 state, PaddingValues padding, I.i_2 firstArrangement, g_2 secondArrangement, R0_2 behavior, boolean enabled, u_2 effect, Function1 content, int sizeArg, int flagsArg) {
      this.variant = 1;
      this.dataA = cells;
      this.textStyle = modifier;
      this.dataB = state;
      this.dataC = padding;
      this.dataD = firstArrangement;
      this.dataE = secondArrangement;
      this.slotA = behavior;
      this.enabled = enabled;
      this.slotB = effect;
      this.callback = content;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * In this variant callback holds onSelect, while slotA and slotB hold the retry and dismiss
    * Function0 values.
    */
   public LayoutBinder(GroupProfileViewModelKeys keys, LoadingState loadingState, SelectableItem item, List items, String title, Function0 onRetry, Function1 onSelect, Function0 onDismiss, Modifier modifier, boolean enabled, int sizeArg, int flagsArg) {
      this.variant = 0;
      this.dataA = keys;
      this.dataB = loadingState;
      this.dataC = item;
      this.dataD = items;
      this.dataE = title;
      this.slotA = onRetry;
      this.callback = onSelect;
      this.slotB = onDismiss;
      this.textStyle = modifier;
      this.enabled = enabled;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * Only variant 0 uses changed and returns the callee's result. Variants 1, 2 and 3 ignore
    * changed, rebuild their flags from the stored ints and return Unit.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0:
            return AvatarCarouselKt.avatarCarouselWithLoadingState((GroupProfileViewModelKeys)this.dataA, (LoadingState)this.dataB, (SelectableItem)this.dataC, (List)this.dataD, (String)this.dataE, (Function0)this.slotA, (Function1)this.callback, (Function0)this.slotB, this.textStyle, this.enabled, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 1:
            // Sets bit 0 on sizeArg before updateChangedFlags, while flagsArg is passed as stored.
            Q2.d_2.d((L.a_2)this.dataA, this.textStyle, (B_2)this.dataB, (PaddingValues)this.dataC, (I.i_2)this.dataD, (g_2)this.dataE, (R0_2)this.slotA, this.enabled, (u_2)this.slotB, (Function1)this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.sizeArg | 1), this.flagsArg);
            return Unit.INSTANCE;
         case 2:
            // Here both stored ints go through updateChangedFlags, but only sizeArg gets bit 0 set
            // first; for example, a stored sizeArg of 6 becomes 7 before remapping.
            W1.c_2.b(this.textStyle, (B_2)this.dataA, (L.c_2)this.dataB, (PaddingValues)this.dataC, (R0_2)this.dataD, this.enabled, (u_2)this.dataE, (I.i_2)this.slotA, (g_2)this.slotB, (Function1)this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.sizeArg | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsArg));
            return Unit.INSTANCE;
         // Variant 3 and any unmatched number; slotA supplies the click handler and slotB the
         // padding.
         default:
            t2.a_2.j((Function0)this.slotA, this.textStyle, this.enabled, (G.l)this.dataA, (c0_2)this.dataB, (S_2)this.dataC, (J_2)this.dataD, (Y_2)this.dataE, (PaddingValues)this.slotB, (Function3)this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.sizeArg | 1), this.flagsArg);
            return Unit.INSTANCE;
      }
   }
}
