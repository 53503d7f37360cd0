package app.messaging.composables;

import com.torletor.core.data.models.EmojiReaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReactionSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 onSelect;
    public final EmojiReaction reaction;

    public ReactionSupplier(Function1 onSelect, EmojiReaction reaction, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.reaction = reaction;
    }

    @Override
    public final Object invoke() {
        // The reaction is fixed at construction. Kind 0 hands onSelect and reaction to the
        // long-click action; any other kind hands them to the click action.
        switch (kind) {
            case 0:
                return ReactionBubbleKt.onLongClickAction$lambda$0(onSelect, reaction);
            default:
                return ReactionBubbleKt.onClickAction$lambda$0(onSelect, reaction);
        }
    }
}
