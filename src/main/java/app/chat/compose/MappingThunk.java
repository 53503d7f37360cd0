/*
 * Maps one argument according to kind: 0 maps an ErrorState via mapState, 1 maps a message via
 * mapMessage, and any other value maps a ChatState via mapChat.
 */
package app.chat.compose;

import functions.Function1;

import app.chat.model.ChatMessageWithDeliveryInfo;

public final class MappingThunk implements Function1 {
    public final int kind;

    public MappingThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ChatScreenKt.mapState((ChatState.ErrorState) p0);
            case 1:
                return ChatScreenKt.mapMessage((ChatMessageWithDeliveryInfo) p0);
            default:
                return ChatScreenKt.mapChat((ChatState) p0);
        }
    }
}
