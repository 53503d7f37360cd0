/*
 * Binds a ScrollingVideoViewModel into a one-argument function. Kind 0 forwards a UiEvent to
 * ScrollingVideoScreen.dispatchIntent, and any other kind unboxes an Integer for
 * invokeLoadingReset.
 */
package app.messaging;

import kotlin.jvm.functions.Function1;

import uievent.UiEvent;

public final class MessageUnaryDispatcher implements Function1 {

    public final int kind;

    public final ScrollingVideoViewModel owner;

    public MessageUnaryDispatcher(ScrollingVideoViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ScrollingVideoScreen.dispatchIntent(owner, (UiEvent) value);

            default:
                // Unboxing here means a null argument throws NullPointerException.
                return ScrollingVideoScreen.invokeLoadingReset(owner, ((Integer) value).intValue());
        }
    }
}
