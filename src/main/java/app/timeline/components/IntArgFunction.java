/*
 * Stores a post status, an I0.t_2, two flags, an action and two ints, and forwards them with the
 * composer and changed value to a composable when invoked. The first constructor fixes kind 0,
 * which draws the pre-header status. The second fixes kind 1, which draws the text body. Both
 * targets receive the same seven stored values in the same order.
 */
package app.timeline.components;

import app.feed.items.PostStatusState;
import app.ui.singletons.PostTextBody;

public final class IntArgFunction implements He.n_2 {
   // selects which composable invoke calls
   public final int kind;
   public final PostStatusState owner;
   public final I0.t_2 settings;
   public final boolean flagA;
   public final boolean flagB;
   public final He.a_2 action;
   public final int indexA;
   public final int indexB;

   public IntArgFunction(PostStatusState owner, I0.t_2 settings, boolean flagA, boolean flagB, He.a_2 action, int indexA, int indexB) {
      this.kind = 0;
      this.owner = owner;
      this.settings = settings;
      this.flagA = flagA;
      this.flagB = flagB;
      this.action = action;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   /**
    * Takes settings after action but stores it in the same field, so only the parameter order
    * differs from the first constructor.
    */
   public IntArgFunction(PostStatusState owner, boolean flagA, boolean flagB, He.a_2 action, I0.t_2 settings, int indexA, int indexB) {
      this.kind = 1;
      this.owner = owner;
      this.flagA = flagA;
      this.flagB = flagB;
      this.action = action;
      this.settings = settings;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PostHeaders.postPreHeaderStatus(
               this.owner,
               this.settings,
               this.flagA,
               this.flagB,
               this.action,
               this.indexA,
               this.indexB,
               (v0.m_2)composer,
               (Integer)changed
            );
            break;
         default:
            result = PostTextBody.drawBody(
               this.owner,
               this.settings,
               this.flagA,
               this.flagB,
               this.action,
               this.indexA,
               this.indexB,
               (v0.m_2)composer,
               (Integer)changed
            );
      }

      return result;
   }
}
