/*
 * Composable two-argument function that captures a message list, two Function2 callbacks, one
 * message, a header supplier, a direction and a maximum width. On invoke it appends the Composer
 * and Integer it receives and passes all nine values to a ReactionRowKt lambda. Kind 0 picks
 * ReactionRowLayout's lambda and any other value picks ReactionRow's; both get the same arguments
 * in the same order.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatMessageWithDeliveryInfo;

import com.torletor.core.data.models.MessageDirection;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageListRenderer implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final List messages;
    public final Function2 onOpen;
    public final Function2 onClose;
    /**
     * Holds a single ChatMessageWithDeliveryInfo, which is passed fourth to either lambda.
     */
    public final ChatMessageWithDeliveryInfo callbacks;
    public final Function0 header;
    public final MessageDirection direction;
    public final int maxWidth;

    public MessageListRenderer(List messages, Function2 onOpen, Function2 onClose,
            ChatMessageWithDeliveryInfo callbacks, Function0 header, MessageDirection direction, int maxWidth,
            int kind) {
        this.kind = kind;
        this.messages = messages;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.callbacks = callbacks;
        this.header = header;
        this.direction = direction;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    // Each branch casts its own arguments: a first argument that is not a Composer
                    // throws ClassCastException, and a null second argument throws
                    // NullPointerException on unboxing.
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ReactionRowKt.ReactionRowLayout$lambda$0(messages, onOpen, onClose, callbacks, header,
                            direction, maxWidth, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ReactionRowKt.ReactionRow$lambda$6(messages, onOpen, onClose, callbacks, header, direction,
                            maxWidth, composer, intValue);
                }
        }
    }
}
