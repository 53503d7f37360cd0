/*
 * Wraps two one-argument actions behind a kind code. Kind 0 passes a ChatWithMessages to
 * ChatDetailsComposables.chatIsNull; any other kind passes a G_2 to LeaveChatJob.popToHome.
 */
package app.chatdetails;

import He.Function1;

import a4.G_2;

import app.chat.model.ChatWithMessages;

public final class UnaryInvoker implements Function1 {
    public final int kind;

    public UnaryInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ChatDetailsComposables.chatIsNull((ChatWithMessages) value);
            default:
                return LeaveChatJob.popToHome((G_2) value);
        }
    }
}
