/*
 * Holds one button action, a TruthGroup and four k_2 values, and on invoke() routes them to one of
 * two handlers. Which constructor built the object sets kind, and kind alone picks the handler.
 */
package com.torletor.app.features.groups.components;

import He.k_2;

import com.torletor.core.data.models.groups.TruthGroup;

/**
 * Zero-argument callback that forwards a group or suggested-group button action,
 * together with its group and callbacks, to the matching handler.
 */
public final class GroupButtonInvoker implements He.a_2 {
   /**
    * 0 when built from a GroupButtonAction, 1 when built from a SuggestedGroupButtonAction;
    * invoke() treats any value other than 0 as the suggested case.
    */
   public final int kind;
   /**
    * Typed as Enum so either action type fits; invoke() casts it back, and the cast matches kind
    * because one constructor sets both.
    */
   public final Enum action;
   public final k_2 callbackC;
   public final TruthGroup group;
   public final k_2 callbackD;
   public final k_2 callbackE;
   public final k_2 callbackF;

   public GroupButtonInvoker(GroupButtonAction action, k_2 callbackC, TruthGroup group,
                      k_2 callbackD, k_2 callbackE, k_2 callbackF) {
      this.kind = 0;
      this.action = action;
      this.callbackC = callbackC;
      this.group = group;
      this.callbackD = callbackD;
      this.callbackE = callbackE;
      this.callbackF = callbackF;
   }

   /**
    * Takes group before callbackC, unlike the other constructor; fields are assigned by name, so
    * both parameter layouts fill the same fields.
    */
   public GroupButtonInvoker(SuggestedGroupButtonAction action, TruthGroup group, k_2 callbackC,
                      k_2 callbackD, k_2 callbackE, k_2 callbackF) {
      this.kind = 1;
      this.action = action;
      this.group = group;
      this.callbackC = callbackC;
      this.callbackD = callbackD;
      this.callbackE = callbackE;
      this.callbackF = callbackF;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            // GroupComponents.invokeButtonAction receives callbackC before group.
            return GroupComponents.invokeButtonAction((GroupButtonAction) this.action, this.callbackC,
               this.group, this.callbackD, this.callbackE, this.callbackF);
         default:
            // Here group comes before callbackC, matching this constructor's parameter order.
            return SuggestedGroupKt.onSuggestedGroupAction(
               (SuggestedGroupButtonAction) this.action, this.group, this.callbackC,
               this.callbackD, this.callbackE, this.callbackF);
      }
   }
}
