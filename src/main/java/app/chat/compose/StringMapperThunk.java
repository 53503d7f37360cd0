/*
 * Wraps one Function1 so it can be applied through a ChatScreenKt helper chosen by kind. Kinds 0
 * (fetchString) and 1 (fetchText) take a String, 2 (fetchId) takes a UUID, and anything else
 * (fetchMessage) takes a message.
 */
package app.chat.compose;

import functions.Function1;

import app.chat.model.ChatMessageWithDeliveryInfo;

public final class StringMapperThunk implements Function1 {
    public final int kind;
    public final Function1 mapper;

    public StringMapperThunk(Function1 function1, int i) {
        this.kind = i;
        this.mapper = function1;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        Function1 function1 = this.mapper;
        // A kind above 3 also falls into the default branch and casts the argument to
        // ChatMessageWithDeliveryInfo.
        switch (i) {
            case 0:
                return ChatScreenKt.fetchString(function1, (String) p0);
            case 1:
                return ChatScreenKt.fetchText(function1, (String) p0);
            case 2:
                return ChatScreenKt.fetchId(function1, (java.util.UUID) p0);
            default:
                return ChatScreenKt.fetchMessage(function1, (ChatMessageWithDeliveryInfo) p0);
        }
    }
}
