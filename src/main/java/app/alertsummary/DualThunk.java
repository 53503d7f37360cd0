/*
 * Wraps one of two sensitive-content click handlers as a no-argument Kotlin function, so four
 * captured values can be stored now and the handler run later. The constructor keeps the four
 * values and the kind, and invoke passes all four, in the same order, to the handler that kind
 * picks.
 */
package app.alertsummary;

import app.compose.callbacks.QuotePostSummaryKt;
import app.preferences.PreferencesManager;
import app.feed.items.PostStatusState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import v0.Z_2;

public final class DualThunk implements Function0 {
   // Selects which action this instance runs.
   public final int kind;
   public final PreferencesManager first;
   public final PostStatusState second;
   public final Function1 third;
   public final Z_2 fourth;

   public DualThunk(PreferencesManager first, PostStatusState second, Function1 third, Z_2 fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PostSummaryBodyKt.onSensitiveContentClick(this.first, this.second, this.third, this.fourth);
         // Any kind other than 0 ends here and calls the quote-post handler.
         default:
            return QuotePostSummaryKt.onSensitiveClick(this.first, this.second, this.third, this.fourth);
      }
   }
}
