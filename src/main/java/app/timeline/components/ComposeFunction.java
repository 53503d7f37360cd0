/*
 * Holds two objects, a long and two ints so that a composable can be called later with only a
 * composer and a changed value. invoke picks one of four targets by kind. The first constructor
 * fixes kind 2 and the third fixes kind 3. The middle one takes the kind from the caller and suits
 * 0 and 1, where the target is an I0.t_2.
 */
package app.timeline.components;

import app.groups.manage2.DeleteGroupButtonKt;

import app.ui.prediction.L2_2;

import q1.S_2;

import te.v_2;

public final class ComposeFunction implements He.n_2 {
   // selects which composable invoke calls
   public final int kind;
   public final Object source;
   public final Object target;
   public final long amount;
   public final int indexA;
   public final int indexB;

   public ComposeFunction(long amount, S_2 source, He.n_2 target, int indexA, int indexB) {
      this.kind = 2;
      this.amount = amount;
      this.source = source;
      this.target = target;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   public ComposeFunction(Object source, I0.t_2 target, long amount, int indexA, int indexB, int kind) {
      this.kind = kind;
      this.source = source;
      this.target = target;
      this.amount = amount;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   public ComposeFunction(String target, He.a_2 source, long amount, int indexA, int indexB) {
      this.kind = 3;
      this.target = target;
      this.source = source;
      this.amount = amount;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PostHeaders.moreActionIconEntry(
               (He.a_2)this.source,
               (I0.t_2)this.target,
               this.amount,
               this.indexA,
               this.indexB,
               (v0.m_2)composer,
               (Integer)changed
            );
            break;
         // Kinds 1 and 2 ignore the changed argument. They pass v0.b_2.I of indexA with its lowest
         // bit forced on, so 6 becomes 7 and 7 stays 7, and they return v_2.a.
         case 1:
            R.c_2.a(
               (f0.q_2)this.source, (I0.t_2)this.target, this.amount, (v0.m_2)composer, v0.b_2.I(this.indexA | 1), this.indexB
            );
            result = v_2.a;
            break;
         case 2:
            L2_2.b(this.amount, (S_2)this.source, (He.n_2)this.target, (v0.m_2)composer, v0.b_2.I(this.indexA | 1), this.indexB);
            result = v_2.a;
            break;
         // Kinds 0 and 3 pass indexA and indexB unchanged along with changed, and return the
         // callee's result.
         default:
            result = DeleteGroupButtonKt.deleteGroupButtonWithDefaults(
               (String)this.target,
               (He.a_2)this.source,
               this.amount,
               this.indexA,
               this.indexB,
               (v0.m_2)composer,
               (Integer)changed
            );
      }

      return result;
   }
}
