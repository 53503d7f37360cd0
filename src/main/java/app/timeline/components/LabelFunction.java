/*
 * Stores a graphic, a label, two longs and two ints for a composable called later with a composer
 * and a changed value. Kind 0 treats graphic as a vector e_2 and draws a pre-header with an icon.
 * Kind 1 treats it as an I0.t_2 and draws a group tag. Each constructor fixes its own kind, so the
 * graphic's type always matches the cast in invoke.
 */
package app.timeline.components;

import app.groups.components.GroupTagKt;

public final class LabelFunction implements He.n_2 {
   // selects which composable invoke calls
   public final int kind;
   public final Object graphic;
   public final String label;
   public final long sizeA;
   public final long sizeB;
   public final int indexA;
   public final int indexB;

   public LabelFunction(androidx.compose.ui.graphics.vector.e_2 graphic, String label, long sizeA, long sizeB, int indexA, int indexB) {
      this.kind = 0;
      this.graphic = graphic;
      this.label = label;
      this.sizeA = sizeA;
      this.sizeB = sizeB;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   public LabelFunction(String label, long sizeA, I0.t_2 graphic, long sizeB, int indexA, int indexB) {
      this.kind = 1;
      this.label = label;
      this.sizeA = sizeA;
      this.graphic = graphic;
      this.sizeB = sizeB;
      this.indexA = indexA;
      this.indexB = indexB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = PostHeaders.preHeaderContentWithIcon(
               (androidx.compose.ui.graphics.vector.e_2)this.graphic,
               this.label,
               this.sizeA,
               this.sizeB,
               this.indexA,
               this.indexB,
               (v0.m_2)composer,
               (Integer)changed
            );
            break;
         default:
            // The group tag takes the graphic third, between sizeA and sizeB, unlike the icon
            // header, which takes it first.
            result = GroupTagKt.groupTag(
               this.label, this.sizeA, (I0.t_2)this.graphic, this.sizeB, this.indexA, this.indexB, (v0.m_2)composer, (Integer)changed
            );
      }

      return result;
   }
}
