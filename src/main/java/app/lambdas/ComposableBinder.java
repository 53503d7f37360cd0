/*
 * Defers one of nine composable calls, variants 0 to 8, behind a Function2 of a Composer and an
 * Integer of changed flags. Constructors store their arguments into four untyped slots plus
 * sizeArg, enabled and flagsArg; five constructors fix the variant themselves and two take it from
 * the caller. invoke casts each slot back to the type its case expects and forwards the composer
 * and flags. A slot's meaning therefore depends entirely on the variant: callbackA is a Timestamp
 * in variant 6 and an ImageVector in variant 2.
 */
package app.lambdas;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.account.UserRowKt;
import app.chat.model.SelectableItem;
import app.discover.DiscoverIconButtonKt;
import app.editgroups.MuteGroupRowKt;
import app.feed.items.PollState;
import app.time.Timestamp;
import app.ui.singletons.PollViewKt;
import app.video.player.SettingToggleRowKt;

import app.discover.DiscoverScreenKt;

import app.ui.prediction.D_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Set;

public final class ComposableBinder implements Function2 {
   public final int variant;
   public final Object dataA;
   public final Object dataB;
   public final Object callbackA;
   public final Object callbackB;
   /**
    * Both ints reach the callee unchanged in every case except 5, where sizeArg is adjusted before
    * use.
    */
   public final int sizeArg;
   public final boolean enabled;
   public final int flagsArg;

   public ComposableBinder(ColumnScope scope, String title, Timestamp timestamp, String subtitle, int sizeArg, boolean enabled, int flagsArg) {
      this.variant = 6;
      this.dataA = scope;
      this.dataB = title;
      this.callbackA = timestamp;
      this.callbackB = subtitle;
      this.sizeArg = sizeArg;
      this.enabled = enabled;
      this.flagsArg = flagsArg;
   }

   public ComposableBinder(Modifier modifier, SelectableItem item, Function1 onSelect, Function1 onOpen, boolean enabled, int sizeArg, int flagsArg) {
      this.variant = 0;
      this.dataA = modifier;
      this.dataB = item;
      this.callbackA = onSelect;
      this.callbackB = onOpen;
      this.enabled = enabled;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * The caller picks the variant, and the slot types only match cases 4 and 7. Case 4 reads first
    * and second as Strings, and case 7 reads them as a PollState and a Set.
    */
   public ComposableBinder(Object first, Object second, boolean enabled, Function1 onChange, Modifier modifier, int sizeArg, int flagsArg, int variant) {
      this.variant = variant;
      this.dataB = first;
      this.callbackB = second;
      this.enabled = enabled;
      this.callbackA = onChange;
      this.dataA = modifier;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   public ComposableBinder(String label, ImageVector icon, Function0 onClick, boolean enabled, Modifier modifier, int sizeArg, int flagsArg) {
      this.variant = 2;
      this.dataB = label;
      this.callbackA = icon;
      this.callbackB = onClick;
      this.enabled = enabled;
      this.dataA = modifier;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * Variant 8 has no case of its own; it reaches the default branch, which also receives any
    * number above 8.
    */
   public ComposableBinder(String label, PollState poll, Modifier modifier, boolean enabled, Function1 onChange, int sizeArg, int flagsArg) {
      this.variant = 8;
      this.dataB = label;
      this.callbackB = poll;
      this.dataA = modifier;
      this.enabled = enabled;
      this.callbackA = onChange;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   public ComposableBinder(String title, boolean enabled, String subtitle, Function1 onChange, Function0 onClick, int sizeArg, int flagsArg) {
      this.variant = 1;
      this.dataA = title;
      this.enabled = enabled;
      this.dataB = subtitle;
      this.callbackA = onChange;
      this.callbackB = onClick;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * The variant is caller-supplied, and only cases 3 and 5 read these slots with matching types.
    * Case 3 expects content, callback and trailing as Function2, Function1 and Function2. Case 5
    * expects them as Function0, PaddingValues and Function3.
    */
   public ComposableBinder(Function content, Modifier modifier, boolean enabled, Object callback, Function trailing, int sizeArg, int flagsArg, int variant) {
      this.variant = variant;
      this.dataB = content;
      this.dataA = modifier;
      this.enabled = enabled;
      this.callbackA = callback;
      this.callbackB = trailing;
      this.sizeArg = sizeArg;
      this.flagsArg = flagsArg;
   }

   /**
    * composer must be a Composer. changed must be an Integer in every case except 5, which never
    * reads it.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0:
            return AvatarCarouselKt.userFeedAvatarsEntry((Modifier)this.dataA, (SelectableItem)this.dataB, (Function1)this.callbackA, (Function1)this.callbackB, this.enabled, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 1:
            return SettingToggleRowKt.settingToggleRow((String)this.dataA, this.enabled, (String)this.dataB, (Function1)this.callbackA, (Function0)this.callbackB, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 2:
            return DiscoverIconButtonKt.iconButton((String)this.dataB, (ImageVector)this.callbackA, (Function0)this.callbackB, this.enabled, (Modifier)this.dataA, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 3:
            return DiscoverScreenKt.discoverSection((Function2)this.dataB, (Modifier)this.dataA, this.enabled, (Function1)this.callbackA, (Function2)this.callbackB, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 4:
            return MuteGroupRowKt.muteGroupRow((String)this.dataB, (String)this.callbackB, this.enabled, (Function1)this.callbackA, (Modifier)this.dataA, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         case 5: {
            // Unlike the other cases, the incoming changed value is ignored. Bit 0 is set on
            // sizeArg and the result passes through updateChangedFlags; for example, a stored 4
            // becomes 5 before remapping. D_2.b's result is discarded and Unit returned.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.sizeArg | 1);
            D_2.b((Function0)this.dataB, (Modifier)this.dataA, this.enabled, (PaddingValues)this.callbackA, (Function3)this.callbackB, (Composer)composer, flags, this.flagsArg);
            return Unit.INSTANCE;
         }
         case 6:
            // The argument order differs from the field order: sizeArg comes before enabled, and
            // flagsArg after it.
            return UserRowKt.onRelationshipMenuDismiss((ColumnScope)this.dataA, (String)this.dataB, (Timestamp)this.callbackA, (String)this.callbackB, this.sizeArg, this.enabled, this.flagsArg, (Composer)composer, (Integer)changed);
         case 7:
            return PollViewKt.pollChoices((PollState)this.dataB, (Set)this.callbackB, this.enabled, (Function1)this.callbackA, (Modifier)this.dataA, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
         default:
            return PollViewKt.pollChoice((String)this.dataB, (PollState)this.callbackB, (Modifier)this.dataA, this.enabled, (Function1)this.callbackA, this.sizeArg, this.flagsArg, (Composer)composer, (Integer)changed);
      }
   }
}
