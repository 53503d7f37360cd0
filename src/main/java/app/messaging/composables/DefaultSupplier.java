/*
 * Stateless no-argument function that returns the result of one lambda picked by kind: an
 * EmojiShortcuts lambda for 0, a MessageRowKt lambda for 1, and
 * ReactionBubbleKt.defaultReactionAction for any other value.
 */
package app.messaging.composables;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EmojiShortcuts.emojiRegex$lambda$0();
            case 1:
                return com.torletor.app.features.messaging.composables.MessageRowKt.MessageRow$lambda$0();
            default:
                return ReactionBubbleKt.defaultReactionAction();
        }
    }
}
