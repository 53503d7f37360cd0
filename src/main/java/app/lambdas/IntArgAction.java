/*
 * Binds one int into a one-argument function. variant chooses among four targets, each combining
 * the stored int with the incoming argument.
 */
package app.lambdas;

import androidx.compose.ui.unit.Density;
import androidx.media3.ui.PlayerView;

import app.profile.components.ProfileScaffoldKt;
import app.video.player.VideoPlayerKt;

import kotlin.jvm.functions.Function1;

public final class IntArgAction implements Function1 {
   public final int variant;
   public final int intArg;

   public IntArgAction(int intArg, int variant) {
      this.variant = variant;
      this.intArg = intArg;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         // Variants 0 and 1 unbox the argument as an Integer, so a null argument throws
         // NullPointerException.
         case 0: {
            int value = (Integer)arg;
            return AvatarCarouselKt.slideInOffset(this.intArg, value);
         }
         case 1: {
            int value = (Integer)arg;
            return AvatarCarouselKt.slideOutOffset(this.intArg, value);
         }
         case 2:
            return VideoPlayerKt.resizeToWidth(this.intArg, (PlayerView)arg);
         // Variant 3 and any other number read the argument as a Density.
         default:
            return ProfileScaffoldKt.scaffoldOffset(this.intArg, (Density)arg);
      }
   }
}
