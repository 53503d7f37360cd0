/*
 * A no-argument callback that binds one Function1 to a bottom-sheet action chosen by kind. Kind 0
 * is delete, 1 is report, and any other value is resend. invoke returns whatever that action
 * returns.
 */
package app.chat.menu;

import functions.Function0;
import functions.Function1;

public final class ProviderFunction implements Function0 {
   public final int kind;
   public final Function1 callback;

   public ProviderFunction(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ChatMessageBottomSheet.onDelete(this.callback);
         case 1:
            return ChatMessageBottomSheet.onReport(this.callback);
         default:
            return ChatMessageBottomSheet.onResend(this.callback);
      }
   }
}
