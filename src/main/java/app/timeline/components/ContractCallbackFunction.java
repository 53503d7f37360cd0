/*
 * Two-argument callback that takes a text value and a PredictionContract and forwards both, with
 * the stored Context, to one of four open-app handlers by kind. Kind 0 and 1 go to the quote-post
 * handlers, 2 to the alternate prediction handler, and any other value to
 * openPredictionContractApp.
 */
package app.timeline.components;

import android.content.Context;

import com.torletor.core.data.models.predictions.PredictionContract;

public final class ContractCallbackFunction implements He.n_2 {
   // selects which handler invoke calls
   public final int kind;
   public final Context context;

   public ContractCallbackFunction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value, Object contractArg) {
      int kind = this.kind;
      // Both casts run before the switch, so an argument of the wrong type fails for every kind.
      String text = (String)value;
      PredictionContract contract = (PredictionContract)contractArg;
      Context context = this.context;
      Object result;
      switch (kind) {
         case 0:
            result = QuotePostKt.openOgAppFromPredictionAction(context, text, contract);
            break;
         case 1:
            result = QuotePostKt.openOgAppAction(context, text, contract);
            break;
         case 2:
            result = PostStatusKt.openPredictionAppAlt(context, text, contract);
            break;
         default:
            result = PostStatusKt.openPredictionContractApp(context, text, contract);
      }

      return result;
   }
}
