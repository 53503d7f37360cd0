/*
 * Defers one of two scoped composables behind a Function3 of a scope, a Composer and a changed
 * Integer. Each constructor fixes variant 0 or 1. invoke casts the scope to BoxScope for variant 0
 * and to RowScope otherwise, unboxes the flags and forwards everything to the matching call.
 */
package app.lambdas;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.chat.model.SelectableItem;
import app.groups.components.GroupManagementMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class TripleBinder implements Function3 {
   public final int variant;
   public final boolean enabled;
   public final Object dataA;
   public final Object dataB;
   public final Object callback;
   public final Object callbackB;

   /**
    * In this variant the fields named callback and callbackB hold the subtitle String and the
    * Modifier.
    */
   public TripleBinder(ImageVector icon, String title, String subtitle, Modifier modifier, boolean enabled) {
      this.variant = 1;
      this.dataA = icon;
      this.dataB = title;
      this.callback = subtitle;
      this.callbackB = modifier;
      this.enabled = enabled;
   }

   public TripleBinder(boolean enabled, SelectableItem item, List items, Function0 onClick, Function1 onSelect) {
      this.variant = 0;
      this.enabled = enabled;
      this.dataA = item;
      this.dataB = items;
      this.callback = onClick;
      this.callbackB = onSelect;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Object result;
      switch (this.variant) {
         case 0: {
            BoxScope boxScope = (BoxScope)scope;
            int flags = (Integer)changed;
            result = AvatarCarouselKt.avatarCarouselContent(this.enabled, (SelectableItem)this.dataA, (List)this.dataB, (Function0)this.callback, (Function1)this.callbackB, boxScope, (Composer)composer, flags);
            break;
         }
         // Variant 1 and any other number land here. changed is unboxed to int, so a null value
         // throws NullPointerException.
         default: {
            RowScope rowScope = (RowScope)scope;
            int flags = (Integer)changed;
            result = GroupManagementMenuKt.managementMenuItem((ImageVector)this.dataA, (String)this.dataB, (String)this.callback, (Modifier)this.callbackB, this.enabled, rowScope, (Composer)composer, flags);
         }
      }

      return result;
   }
}
