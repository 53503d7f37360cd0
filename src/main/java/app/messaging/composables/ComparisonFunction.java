/*
 * Stateless two-argument function whose body depends only on kind: 0 runs an InboxRow composable
 * lambda, 1 runs an EmojiShortcuts lambda on two character sequences, and 2 or any other value
 * runs one of two MessageRow lambdas taking a message and a reaction.
 */
package app.messaging.composables;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatMessageWithDeliveryInfo;

import com.torletor.core.data.models.EmojiReaction;

import kotlin.jvm.functions.Function2;

public final class ComparisonFunction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public ComparisonFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // No captured state is read, so two instances with the same kind behave identically. The
        // arguments are cast per branch; for example, kind 1 needs two CharSequence values.
        switch (kind) {
            case 0:
                return ComposableSingletons$InboxRowKt.lambda$_1191643988$lambda$6((Composer) p1, (Integer) p2);
            case 1:
                return EmojiShortcuts.emojiRegex$lambda$1((CharSequence) p1, (CharSequence) p2);
            case 2:
                return com.torletor.app.features.messaging.composables.MessageRowKt.MessageRow$lambda$6(
                        (ChatMessageWithDeliveryInfo) p1, (EmojiReaction) p2);
            default:
                return com.torletor.app.features.messaging.composables.MessageRowKt.MessageRow$lambda$7(
                        (ChatMessageWithDeliveryInfo) p1, (EmojiReaction) p2);
        }
    }
}
