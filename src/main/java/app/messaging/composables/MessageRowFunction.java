/*
 * Composable two-argument function that captures a user, one message, an I0.t_2 value, three
 * flags, row actions, five callbacks and three pixel sizes. On invoke it takes a Composer and an
 * Integer and appends them after the fifteen captured values. It then calls
 * showMessageRow$lambda$0 when kind is 0, or showMessageRow$lambda$1 otherwise.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatMessageWithDeliveryInfo;

import com.torletor.core.data.models.TorleTorUser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageRowFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final TorleTorUser user;
    public final ChatMessageWithDeliveryInfo viewModel;
    public final I0.t_2 callbacks;
    /**
     * The three flags are passed through in the order isMine, isRead, isSending. Because they are
     * plain booleans, swapping them in the constructor call compiles and silently changes what the
     * lambdas receive.
     */
    public final boolean isMine;
    public final boolean isRead;
    public final boolean isSending;
    public final com.torletor.app.features.messaging.composables.MessageRowActions actions;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final Function2 onLongPress;
    public final Function2 onReply;
    public final Function0 onEdit;
    /**
     * The three pixel sizes are ints passed through as given. Nothing here checks for zero or
     * negative values, and swapping them carries the same silent risk as the flags.
     */
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;

    /**
     * The trailing kind argument picks the lambda. The other parameters fill the fields of the
     * same name and keep the order both showMessageRow lambdas expect.
     */
    public MessageRowFunction(TorleTorUser user, ChatMessageWithDeliveryInfo viewModel, I0.t_2 callbacks,
            boolean isMine, boolean isRead, boolean isSending,
            com.torletor.app.features.messaging.composables.MessageRowActions actions, Function1 onSelect,
            Function0 onAction, Function2 onLongPress, Function2 onReply, Function0 onEdit, int widthPx, int heightPx,
            int paddingPx, int kind) {
        this.kind = kind;
        this.user = user;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.isMine = isMine;
        this.isRead = isRead;
        this.isSending = isSending;
        this.actions = actions;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onLongPress = onLongPress;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.paddingPx = paddingPx;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return com.torletor.app.features.messaging.composables.MessageRowKt.showMessageRow$lambda$0(
                            user, viewModel, callbacks, isMine, isRead, isSending, actions, onSelect, onAction,
                            onLongPress, onReply, onEdit, widthPx, heightPx, paddingPx, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return com.torletor.app.features.messaging.composables.MessageRowKt.showMessageRow$lambda$1(
                            user, viewModel, callbacks, isMine, isRead, isSending, actions, onSelect, onAction,
                            onLongPress, onReply, onEdit, widthPx, heightPx, paddingPx, composer, intValue);
                }
        }
    }
}
