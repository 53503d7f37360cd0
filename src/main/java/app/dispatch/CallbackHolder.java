/*
 * A navigation Callback that stores a final boolean flag and an AppStateManager, both set at
 * construction.
 */
package app.dispatch;

import appstate.AppStateManager;

import navigation.Callback;

public final class CallbackHolder implements Callback {
   public final AppStateManager callback;
   public final boolean flag;

   public CallbackHolder(boolean flag, AppStateManager callback) {
      this.flag = flag;
      this.callback = callback;
   }
}
