/*
 * Captures the arguments of LiveContentCarouselKt.liveContentCarousel, including the
 * LiveStreamViewModel holder, so the carousel can be called again from a Function2. The changed
 * value it sends is a fixed v0.b_2.I(196609), whatever changed value invoke receives.
 */
package app.compose.textfield;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveContentListLambda implements Function2 {
    public final int kind;
    public final LiveStreamViewModel holder;
    public final Modifier modifier;
    public final List items;
    public final Function1 onPlay;
    public final Function1 onStop;
    public final int index;
    public final Function0 onRetry;

    public LiveContentListLambda(List items, int index, Function0 onRetry, Function1 onPlay, Function1 onStop, Modifier modifier, LiveStreamViewModel holder, int mask, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.onRetry = onRetry;
        this.onPlay = onPlay;
        this.onStop = onStop;
        this.modifier = modifier;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
       Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();

      // Both branches make the identical call, so instances with different kinds behave the same.
      switch(kind){
         case 0:
            LiveContentCarouselKt.liveContentCarousel(this.items, this.index, this.onRetry, this.onPlay, this.onStop, this.modifier, this.holder, composer, v0.b_2.I(196609));
            return Unit.INSTANCE;
         default :
            LiveContentCarouselKt.liveContentCarousel(this.items, this.index, this.onRetry, this.onPlay, this.onStop, this.modifier, this.holder, composer, v0.b_2.I(196609));
            return Unit.INSTANCE;

      }
   }
}
