/*
 * Packs the arguments of one of two composable calls into a single Function2, so they can be
 * replayed later with a Composer and a changed-flags integer. Each constructor fixes
 * switchingField and stores its arguments in shared fields, so subject and decoration hold
 * different types in each mode. invoke casts them back and forwards them, together with the two
 * call-time arguments, to NavigationItem or MenuItem.
 */
package app.compose;

import I.p0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.e_2;

import app.ui.basic.MenuItem2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
   // Selects which composable the lambda renders: 0 = navigation item, otherwise menu item
   public final int switchingField;
   /**
    * Holds the Modifier in mode 0 and the String text in mode 1; invoke relies on switchingField
    * to choose the matching cast, so the two must stay consistent.
    */
   public final Object subject;
   /**
    * Holds the icon in mode 0 and the padding in mode 1.
    */
   public final Object decoration;
   public final int number;
   public final boolean selected;
   public final Function0 onClick;
   public final int changed;
   public final int defaults;

   /**
    * Sets mode 0; invoke then calls NavigationItem with these values in this same order.
    */
   public ComposeContentWrapper(Modifier modifier, e_2 icon, int number, boolean selected, Function0 onClick, int changed, int defaults) {
      this.switchingField = 0;
      this.subject = modifier;
      this.decoration = icon;
      this.number = number;
      this.selected = selected;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Sets mode 1; selected comes before number here, matching MenuItem's parameter order rather
    * than NavigationItem's.
    */
   public ComposeContentWrapper(String text, boolean selected, int number, p0_2 padding, Function0 onClick, int changed, int defaults) {
      this.switchingField = 1;
      this.subject = text;
      this.selected = selected;
      this.number = number;
      this.decoration = padding;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }


   @Override
    public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.switchingField) {
            case 0: {
               Modifier modifier = (Modifier) this.subject;
               e_2 icon = (e_2) this.decoration;
               Composer composer = (Composer) composerArg;
               // changedArg must be a boxed Integer; auto-unboxing a null here would throw
               // NullPointerException.
               int intValue = (Integer) changedArg;
               return NavigationItemKt.NavigationItem(modifier, icon, this.number, this.selected, this.onClick, this.changed, this.defaults, composer, intValue);
            }
            // Any switchingField other than 0 lands here, but only the second constructor sets a
            // non-zero value, so in practice this is mode 1.
            default: {
               String text = (String) this.subject;
               p0_2 padding = (p0_2) this.decoration;
               Composer composer = (Composer) composerArg;
               int intValue = (Integer) changedArg;
               return MenuItem2.MenuItem(text, this.selected, this.number, padding, this.onClick, this.changed, this.defaults, composer, intValue);
            }
         }
   }
}
