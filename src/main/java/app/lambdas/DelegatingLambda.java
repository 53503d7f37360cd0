/*
 * Wraps eight captured arguments as a two-argument function that, when called with a composer and
 * an integer, forwards them to one of two carousel composables in AvatarCarouselKt. The
 * constructor only stores the values, and invoke picks the target from mode and returns that
 * call's result unchanged.
 */
package app.lambdas;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import app.chat.model.SelectableItem;

import ui.Modifier;

public final class DelegatingLambda implements Function2 {
    // Selects which carousel composable this lambda forwards to.
    public final int mode;
    public final SelectableItem scope;
    public final List items;
    public final Function0 onSelect;
    public final Function1 onDismiss;
    public final Modifier state;
    public final int flags;
    public final int kind;

    public DelegatingLambda(SelectableItem selectableItem,
                            List list,
                            Function0 function0,
                            Function1 function1,
                            Modifier modifier,
                            int i,
                            int i2,
                            int i3) {
        // Mode is taken from the last constructor argument, after flags and kind, not from the
        // first.
        this.mode = i3;
        this.scope = selectableItem;
        this.items = list;
        this.onSelect = function0;
        this.onDismiss = function1;
        this.state = modifier;
        this.flags = i;
        this.kind = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only mode 0 reaches slideOutCarouselWithProps; every other value, negative ones
        // included, goes to returnToPositionCarouselEntry.
        switch (this.mode) {
            case 0 -> {
                // The second argument is unboxed with intValue, so a null or non-Integer value
                // throws before the carousel is called.
                return AvatarCarouselKt.slideOutCarouselWithProps(this.scope, this.items, this.onSelect, this.onDismiss, this.state, this.flags, this.kind, (Composer) obj, ((Integer) obj2).intValue());
            }
            default -> {
                return AvatarCarouselKt.returnToPositionCarouselEntry(this.scope, this.items, this.onSelect, this.onDismiss, this.state, this.flags, this.kind, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }
}
