/*
 * Composable two-argument function capturing one message, a Q.a_2 value, click and long-click
 * callbacks, and a width and height. invoke appends the Composer and Integer it receives and calls
 * a MessageBubbleKt lambda: messageBubble's for kind 0 and renderMessageBubble's otherwise.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatMessageWithDeliveryInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TagFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final ChatMessageWithDeliveryInfo source;
    public final Q.a_2 filter;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * width and height are passed straight through, width first. Nothing checks their range, and
     * swapping them compiles because both are int.
     */
    public final int width;
    public final int height;

    public TagFunction(ChatMessageWithDeliveryInfo source, Q.a_2 filter, Function0 onClick, Function0 onLongClick,
            int width, int height, int kind) {
        this.kind = kind;
        this.source = source;
        this.filter = filter;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    // Both branches cast and unbox identically, so a wrong Composer or a null
                    // Integer fails the same way for either kind.
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return MessageBubbleKt.messageBubble$lambda$7(source, filter, onClick, onLongClick, width, height,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return MessageBubbleKt.renderMessageBubble$lambda$11(source, filter, onClick, onLongClick, width,
                            height, composer, intValue);
                }
        }
    }
}
