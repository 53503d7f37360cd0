/*
 * Turns a captured Function1 and ChatState into a two-argument callback that takes a message and
 * an emoji reaction. Kind 0 routes the pair to addReaction and any other kind to removeReaction,
 * so one class serves both directions.
 */
package app.chat.compose;

import functions.Function1;
import functions.Function2;

import com.torletor.core.data.models.EmojiReaction;

import app.chat.model.ChatMessageWithDeliveryInfo;

public final class EmojiReactionThunk implements Function2 {
    public final int kind;
    public final Function1 source;
    public final ChatState target;

    public EmojiReactionThunk(Function1 function1, ChatState chatState, int i) {
        this.kind = i;
        this.source = function1;
        this.target = chatState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Function1 function1 = this.source;
        ChatState chatState = this.target;
        // Both branches cast p0 to ChatMessageWithDeliveryInfo and p1 to EmojiReaction, so callers
        // must pass them in that order.
        switch (i) {
            case 0:
                return ChatScreenKt.addReaction(function1, chatState, (ChatMessageWithDeliveryInfo) p0, (EmojiReaction) p1);
            default:
                return ChatScreenKt.removeReaction(function1, chatState, (ChatMessageWithDeliveryInfo) p0, (EmojiReaction) p1);
        }
    }
}
