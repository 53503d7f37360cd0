/*
 * Wraps one stored function and, on invoke, hands it with the two incoming arguments to one of
 * five helpers chosen by kind. Kinds 0 to 3 cast the arguments to a Composer and an Integer; every
 * other kind treats them as a String and a List.
 */
package app.profile.tabs;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction implements Function2 {
   // Selects which tab callback this instance forwards to.
   public final int kind;
   public final Function jsonName;

   public DispatchFunction(final Function jsonName, final int kind) {
      this.kind = kind;
      this.jsonName = jsonName;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         return UserProfileLikesTabKt.likesTabSlot((Function0)this.jsonName, (Composer)first, (Integer)second);
      case 1:
         return UserProfileMediaTab.MediaTabBody$lambda$6((Function0)this.jsonName, (Composer)first, (Integer)second);
      case 2:
         return UserProfileRepliesTabKt.repliesTabSlot((Function0)this.jsonName, (Composer)first, (Integer)second);
      case 3:
         return UserProfileTabKt.tabSlot((Function0)this.jsonName, (Composer)first, (Integer)second);
      default:
         // This branch expects a Function3 in jsonName, not a Function0, so an instance built with
         // a Function0 and a kind outside 0 to 3 throws ClassCastException here.
         return UserProfileMediaTab.invoke$lambda$13$lambda$11$lambda$9((Function3)this.jsonName, (String)first, (List)second);
      }
   }
}
