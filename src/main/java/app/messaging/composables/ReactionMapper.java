/*
 * One-argument function holding two untyped captured values. Kinds 0 and 1 pass a Function2
 * callback, a message and the reaction argument to ReactionRowKt's long-click and click handlers;
 * any other kind passes a List, a Function1 and the argument to
 * MessageComposerKt.Sections.listContent.
 */
package app.messaging.composables;

import K.x_2;

import app.chat.model.ChatMessageWithDeliveryInfo;

import com.torletor.core.data.models.EmojiReaction;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReactionMapper implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ReactionMapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // first and second must match the chosen kind, otherwise the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                return ReactionRowKt.onReactionLongClick((Function2) first, (ChatMessageWithDeliveryInfo) second,
                        (EmojiReaction) p1);
            case 1:
                return ReactionRowKt.onReactionClick((Function2) first, (ChatMessageWithDeliveryInfo) second,
                        (EmojiReaction) p1);
            default:
                return MessageComposerKt.Sections.listContent((List) first, (Function1) second, (x_2) p1);
        }
    }
}
