/*
 * Binds one payload into a one-argument function. Its invoke passes that payload and the call
 * argument to one of three handlers, picked by kind.
 */
package app.chat.compose;

import functions.Function1;

import android.content.ClipData;
import android.net.Uri;

import actions.ActionValue;

import runtime.ComposeThemeState;

public final class DeferredActionThunk implements Function1 {
    /**
     * 0 calls handleUriSelected with a Uri, 1 calls pasteClipItem with a clip item, and anything
     * else calls invokeAction. The payload must match the first parameter type of the chosen case
     * or the cast throws.
     */
    public final int kind;
    public final Object payload;

    public DeferredActionThunk(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return ChatScreenKt.handleUriSelected((ChatViewModel) obj, (Uri) p0);
            case 1:
                return ChatViewModel.pasteClipItem((ChatViewModel) obj, (ClipData.Item) p0);
            default:
                return ChatScreenKt.invokeAction((ComposeThemeState) obj, (ActionValue) p0);
        }
    }
}
