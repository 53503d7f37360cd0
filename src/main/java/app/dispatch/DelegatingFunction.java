/*
 * A one-argument function bound to an AuthRepository. Kind 0 hands the repository and a
 * TabActionFactory input to TabActionHandler. Any other kind passes the input as a route string to
 * the app-state manager's route handler.
 */
package app.dispatch;

import functions.Function1;

import navigation.AuthRepository;
import navigation.TabActionFactory;

public final class DelegatingFunction implements Function1 {
   public final int kind;
   public final AuthRepository repository;

   public DelegatingFunction(AuthRepository repository, int kind) {
      this.kind = kind;
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
         case 0:
            return TabActionHandler.handle(this.repository, (TabActionFactory) input);
         default:
            return AppStateManagerImpl.Companion.handleRoute(this.repository, (String) input);
      }
   }
}
