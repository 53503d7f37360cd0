/*
 * Bundles one target object and one boolean into a no-argument callback, and the variant number
 * picks which of six actions invoke runs. Both constructors store the same three fields and differ
 * only in parameter order. Each case casts target to the type it needs, so a variant paired with a
 * target of another type fails with ClassCastException on invoke.
 */
package app.lambdas;

import android.database.SQLException;

import androidx.compose.foundation.lazy.LazyListState;

import app.args.ArgumentType;
import app.chat.model.SelectableItem;
import app.flow.FlowHolder;
import app.predictions7.PredictionsFeedKt;

import jg.i0;
import jg.r0_2;

import k0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
   public final int variant;
   public final Object target;
   public final boolean flag;

   public ActionThunk(Object target, boolean flag, int variant) {
      this.variant = variant;
      this.target = target;
      this.flag = flag;
   }

   public ActionThunk(boolean flag, Object target, int variant) {
      this.variant = variant;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            SelectableItem item = (SelectableItem)this.target;
            return AvatarCarouselKt.selectItem(this.flag, item);
         }
         // Emits Unit into the flow only when flag is set; in both cases invoke returns Unit.
         case 1: {
            i0 flow = (i0)this.target;
            Unit unit = Unit.INSTANCE;
            if (this.flag) {
               flow.a(unit);
            }

            return unit;
         }
         case 2: {
            FlowHolder holder = (FlowHolder)this.target;
            Unit unit = Unit.INSTANCE;
            if (this.flag) {
               // The holder may expose no flow; a null flow makes this a no-op rather than an
               // error.
               i0 flow = holder.getFlow();
               if (flow != null) {
                  ((r0_2)flow).a(unit);
               }
            }

            return unit;
         }
         case 3:
            return PredictionsFeedKt.shouldShowHeader((LazyListState)this.target, this.flag);
         case 4: {
            m4.h_2 pool = (m4.h_2)this.target;
            // A true flag names a reader connection and a false flag a writer. The message then
            // lists both pools, writer first.
            String kind = this.flag ? "reader" : "writer";
            StringBuilder builder = new StringBuilder();
            builder.append("Timed out attempting to acquire a " + kind + " connection.");
            builder.append("\n\nWriter pool:\n");
            pool.b.d(builder);
            builder.append("Reader pool:");
            builder.append('\n');
            pool.a_5.d(builder);
            String message = builder.toString();

            // the error helper is expected to throw with the collected pool state
            try {
               b_2.r(5, message);
               throw null;
            } catch (SQLException e) {
               e.printStackTrace();
               throw e;
            }
         }
         // Variant 5 and any unmatched number land here. A true flag returns true without reading
         // the slider; otherwise a fraction of 0.6 gives true and exactly 0.5 gives false.
         default: {
            ArgumentType argument = (ArgumentType)this.target;
            return this.flag || argument.slider.getFraction() > 0.5F;
         }
      }
   }
}
